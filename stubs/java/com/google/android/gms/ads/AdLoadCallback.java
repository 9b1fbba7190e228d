// Stands in for Google Mobile Ads' ad load callback (AdLoadCallback).
package com.google.android.gms.ads;

import request.LoadError;

public abstract class AdLoadCallback {
    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadError error);

    /** The load succeeded; ad is the loaded ad (a RewardedAd or a FullScreenAd). */
    public abstract void onAdLoaded(Object ad);
}
