package ads;

import app.dialog.CallbackHolder;

import base.BaseActivity;
import base.AdSlot;

import builder.RequestBuilder;

import content.ContentHolder;

import fullscreen.FullScreenAd;

import java.util.ArrayList;

import loading.ProgressHud;

import request.AdRequest;

/**
 * A screen's interstitial presenter: adUnitId is the ad unit id, appAds the "more apps" list
 * (AppInfo); load() loads an interstitial into a fresh ad slot, show() shows it (or, when it could
 * not be loaded, the "more apps" list), showAndLoadNext() shows and then loads the next one.
 */
public final class InterstitialPresenter {
    public final BaseActivity activity;
    public final ProgressHud progressDialog;
    public String adUnitId;
    public ArrayList appAds;
    /** The current ad slot; a ContentHolder (with the list fallback) when appAds holds apps. */
    public AdSlot slot;

    public InterstitialPresenter(BaseActivity activity, ProgressHud progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /**
     * Loads an interstitial for adUnitId into a new slot; a failed load prepares the "more apps"
     * list.
     */
    public final void load() {
        CallbackHolder callback;
        // With apps to fall back on, the slot is a ContentHolder, so show() can open the list when
        // no interstitial is loaded.
        if (appAds != null && !appAds.isEmpty()) {
            ContentHolder holder = new ContentHolder(activity, appAds);
            slot = holder;
            callback = new CallbackHolder(1, holder);
        } else {
            // Each load replaces slot, so an interstitial held by the previous slot is no longer
            // shown.
            slot = new AdSlot(activity);
            callback = new CallbackHolder(0, slot);
        }
        FullScreenAd.load(activity, adUnitId, new AdRequest(new RequestBuilder(18)), callback);
    }

    /** Shows the loaded interstitial, else the "more apps" list when one was prepared. */
    public final void show() {
        AdSlot slot = this.slot;
        // Nothing to show before the first load().
        if (slot == null) {
            return;
        }
        // Nothing is shown under the loading HUD.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A loaded interstitial takes priority over the app list.
        if (slot.interstitial != null) {
            slot.interstitial.show(activity);
        } else if (slot instanceof ContentHolder && ((ContentHolder) slot).dialog != null) {
            ((ContentHolder) slot).dialog.show();
        }
    }

    /** Shows as show() does, then loads the next interstitial for the next show. */
    public final void showAndLoadNext() {
        // Order matters: load() replaces slot, so showing first uses the ad that was already
        // loaded.
        show();
        load();
    }
}
