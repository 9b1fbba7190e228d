// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

/** Stands in for the UMP consent form data (the form page to show). The stand-in never has one. */
public final class ConsentFormData {
    public final String page;

    public ConsentFormData(String page) {
        this.page = page;
    }
}
