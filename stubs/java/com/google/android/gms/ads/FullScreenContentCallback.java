// Stands in for Google Mobile Ads' FullScreenContentCallback.
package com.google.android.gms.ads;

/** Events of a full-screen ad's content; each does nothing unless a subclass overrides it. */
public class FullScreenContentCallback {

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent() {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
