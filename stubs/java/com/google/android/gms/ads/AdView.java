// Stands in for Google Mobile Ads' banner AdView: a plain labelled view instead of a served banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import request.AdRequest;

/** Banner stand-in: a load succeeds at once and shows an "Ad" strip; a failed load hides it. */
public final class AdView extends TextView {
    private String adUnitId;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setVisibility(View.GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = !MobileAds.loadsFail() && adUnitId != null && !adUnitId.isEmpty();
        // Decided at once here; the real AdView loads asynchronously.
        if (loaded) {
            setText("Ad");
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
