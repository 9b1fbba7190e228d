// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package consent;

/** Stands in for the UMP OnConsentInfoUpdateFailureListener (its FormError was dropped). */
public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure();
}
