// Stands in for Google Mobile Ads' RewardItem: what a rewarded ad grants.
package com.google.android.gms.ads;

public final class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
