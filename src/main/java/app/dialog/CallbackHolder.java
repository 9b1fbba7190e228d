package app.dialog;

import base.BaseActivity;
import base.AdSlot;

import com.google.android.gms.ads.AdLoadCallback;

import content.ContentHolder;

import fullscreen.FullScreenAd;

import java.util.List;

import request.LoadError;

/**
 * Load callback for a full-screen ad; callback 0 means target is an AdSlot, any other
 * value a ContentHolder.
 */
public final class CallbackHolder extends AdLoadCallback {
    public final Object target;
    public final int callback;

    public CallbackHolder(int callback, Object target) {
        this.callback = callback;
        this.target = target;
    }

    /**
     * Both branches do the same; handleAd does the target-specific work.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.callback) {
            case 0:
                handleAd((FullScreenAd) obj);
                break;
            default:
                handleAd((FullScreenAd) obj);
                break;
        }
    }

    /**
     * Stores the loaded ad on the target and wires a DismissAction of the matching kind, so a
     * dismiss clears the same field set here.
     */
    public final void handleAd(FullScreenAd ad) {
        Object obj = this.target;
        switch (this.callback) {
            case 0:
                ((AdSlot) obj).interstitial = ad;
                ad.setCallback(new DismissAction(this, 0));
                break;
            default:
                ((ContentHolder) obj).interstitial = ad;
                ad.setCallback(new DismissAction(this, 1));
                break;
        }
    }

    /**
     * On load failure a ContentHolder falls back to a fresh AppDialog over its own list; a
     * AdSlot just drops the ad.
     */
    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        switch (this.callback) {
            case 0:
                ((AdSlot) this.target).interstitial = null;
                break;
            default:
                ContentHolder contentHolder = (ContentHolder) this.target;
                contentHolder.interstitial = null;
                contentHolder.dialog = new AppDialog(
                        (BaseActivity) contentHolder.activity, (List) contentHolder.list
                );
                break;
        }
    }
}
