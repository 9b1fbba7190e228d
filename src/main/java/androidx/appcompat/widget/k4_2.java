package androidx.appcompat.widget;

import app.dialog.CallbackHolder;

import base.BaseActivity;
import base.MessageDatabase;

import builder.RequestBuilder;

import content.ContentHolder;

import fullscreen.FullScreenAd;

import java.util.ArrayList;

import loading.AdController;

import request.AdRequest;

/**
 * One obfuscated name, two roles.
 * 1. A screen's interstitial presenter: p is the ad unit id, q the "more apps" list (AppInfo);
 *    a() loads an interstitial into a fresh ad slot, b() shows it (or, when it could not be
 *    loaded, the "more apps" list), c() shows and then loads the next one.
 */
public final class k4_2 {
    public final BaseActivity activity;
    public final AdController progressDialog;
    public String p;
    public ArrayList q;
    /** The current ad slot; a ContentHolder (with the list fallback) when q holds apps. */
    public MessageDatabase slot;

    public k4_2(BaseActivity activity, AdController progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /** Loads an interstitial for p into a new slot; a failed load prepares the "more apps" list. */
    public final void a() {
        CallbackHolder callback;
        if (q != null && !q.isEmpty()) {
            ContentHolder holder = new ContentHolder(activity, q);
            slot = holder;
            callback = new CallbackHolder(1, holder);
        } else {
            slot = new MessageDatabase(activity);
            callback = new CallbackHolder(0, slot);
        }
        FullScreenAd.load(activity, p, new AdRequest(new RequestBuilder(18)), callback);
    }

    /** Shows the loaded interstitial, else the "more apps" list when one was prepared. */
    public final void b() {
        MessageDatabase slot = this.slot;
        if (slot == null) {
            return;
        }
        // Nothing is shown under the loading HUD.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (slot.callback != null) {
            slot.callback.show(activity);
        } else if (slot instanceof ContentHolder && ((ContentHolder) slot).dialog != null) {
            ((ContentHolder) slot).dialog.show();
        }
    }

    /** Shows as b() does, then loads the next interstitial for the next show. */
    public final void c() {
        b();
        a();
    }
}
