// Stands in for Google Mobile Ads' RewardedAd.load.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import request.AdRequest;
import request.LoadError;

/** Rewarded-ad loading of the stand-in: succeeds at once, unless a test made loads fail. */
public final class AdLoading {
    private AdLoading() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, z11 callback) {
        LoadError error = LoadError.check(adUnitId);
        if (error != null) {
            callback.x(error);
        } else {
            callback.y(new aq(adUnitId));
        }
    }
}
