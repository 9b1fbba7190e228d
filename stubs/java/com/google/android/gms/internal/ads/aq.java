// Stands in for Google Mobile Ads' (obfuscated) loaded RewardedAd.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;

/** Rewarded-ad stand-in: showing it grants the reward at once, after which it counts as dismissed. */
public final class aq {
    public final String adUnitId;
    private boolean shown;

    public aq(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad over activity: the user earns the reward, then the ad is dismissed. */
    public final void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            return;
        }
        shown = true;
        listener.onUserEarnedReward(new RewardItem("reward", 1));
    }

    public final boolean isShown() {
        return shown;
    }
}
