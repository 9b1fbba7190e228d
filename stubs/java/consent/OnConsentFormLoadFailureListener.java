// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package consent;

import com.google.android.gms.internal.ads.mm0;

/** Stands in for the UMP OnConsentFormLoadFailureListener. */
public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(mm0 formError);
}
