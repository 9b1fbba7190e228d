// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package l5;

import com.google.android.gms.internal.ads.mm0;

/** Stands in for the UMP OnConsentFormLoadFailureListener. */
public interface e_2 {
    void m(mm0 formError);
}
