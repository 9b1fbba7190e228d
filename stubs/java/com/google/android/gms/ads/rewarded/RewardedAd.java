// Stands in for Google Mobile Ads' loaded RewardedAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;

/** Rewarded-ad stand-in: showing it grants the reward at once, after which it counts as dismissed. */
public final class RewardedAd {
    public final String adUnitId;
    private boolean shown;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad over activity: the user earns the reward, then the ad is dismissed. */
    public final void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            return;
        }
        shown = true;
        // Granted at once, unlike the real watched ad.
        listener.onUserEarnedReward(new RewardItem("reward", 1));
    }

    public final boolean isShown() {
        return shown;
    }
}
