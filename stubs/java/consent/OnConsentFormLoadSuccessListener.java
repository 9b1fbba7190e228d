// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package consent;

/** Stands in for the UMP OnConsentFormLoadSuccessListener. */
public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
