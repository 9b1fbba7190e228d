// Stands in for Google Mobile Ads' InterstitialAd.
package fullscreen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import request.AdRequest;
import request.LoadError;

/**
 * Interstitial stand-in: a load succeeds at once (unless a test made loads fail); showing it
 * reports "shown" and then "dismissed" to its full-screen content callback.
 */
public final class FullScreenAd {
    public final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        LoadError error = LoadError.check(adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded(new FullScreenAd(adUnitId));
        }
    }

    /** setFullScreenContentCallback. */
    public final void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** An interstitial shows once; a second show reports a show failure. */
    public final void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent();
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // Dismissed at once here; the real ad waits for the user to close it.
            callback.onAdDismissedFullScreenContent();
        }
    }

    public final boolean isShown() {
        return shown;
    }
}
