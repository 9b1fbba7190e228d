// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

/** The consent-form loader: formProvider provides the consent form built from the consent component and the form data. */
public final class ConsentFormLoader {
    public final Object formProvider;

    public ConsentFormLoader(final f4.c_2 component, final f4.k_2 formData) {
        this.formProvider = new f4.m0_2() {
            @Override
            public Object b() {
                return new ConsentForm(component, formData);
            }
        };
    }
}
