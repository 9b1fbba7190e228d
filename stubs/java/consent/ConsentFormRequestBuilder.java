// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

/** Stands in for the UMP consent form request builder: the component and the form data. */
public final class ConsentFormRequestBuilder {
    public final ConsentComponent component;
    public ConsentFormData formData;

    public ConsentFormRequestBuilder(ConsentComponent component) {
        this.component = component;
    }
}
