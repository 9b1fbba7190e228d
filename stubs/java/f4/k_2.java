// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

/** Stands in for the UMP consent form data (the form page to show). The stand-in never has one. */
public final class k_2 {
    public final String page;

    public k_2(String page) {
        this.page = page;
    }
}
