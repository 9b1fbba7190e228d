// Stand-in for the UMP consent SDK's ConsentRequestParameters (UMP not served here).
package params;

/** Stands in for the UMP ConsentRequestParameters and its Builder (the copy constructor builds). */
public final class ConsentParams {
    public boolean underAgeOfConsent;

    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}
