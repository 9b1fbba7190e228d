// Stands in for Google Mobile Ads' RewardedAd.load.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import request.AdRequest;
import request.LoadError;

/** Rewarded-ad loading of the stand-in: succeeds at once, unless a test made loads fail. */
public final class AdLoading {
    private AdLoading() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Answers at once; real loads are asynchronous.
        LoadError error = LoadError.check(adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded(new RewardedAd(adUnitId));
        }
    }
}
