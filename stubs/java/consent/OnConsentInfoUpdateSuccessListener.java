// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package consent;

/** Stands in for the UMP OnConsentInfoUpdateSuccessListener. */
public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
