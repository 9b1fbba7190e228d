// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

/** The consent-form loader: formProvider provides the consent form built from the consent component and the form data. */
public final class ConsentFormLoader {
    public final Object formProvider;

    public ConsentFormLoader(final ConsentComponent component, final ConsentFormData formData) {
        this.formProvider = new Provider() {
            @Override
            public Object get() {
                return new ConsentForm(component, formData);
            }
        };
    }
}
