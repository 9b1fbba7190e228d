// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package consent;

/** Stands in for the UMP OnConsentFormLoadFailureListener. */
public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}
