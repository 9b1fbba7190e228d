/*
 * Shared state for one rewarded-ad attempt in a GameView, read and written by AdLoadCallback,
 * DialogTimer and ClickListener.
 */
package app.dialog;

import builder.RequestBuilder;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import app.dialog2.MenuDialog;

import request.AdRequest;

public final class GameAdHolder {
    /**
     * Null until DialogTimer builds the retry and close menu; ClickListener later dismisses it.
     */
    public MenuDialog dialog;
    /**
     * Non-null only after a successful load, and DialogTimer's fallback runs only while it is
     * null.
     */
    public RewardedAd pendingAd;
    public final AdRequest adRequest;
    public final GameView gameView;
    public final String adUnitId;
    /** Set once GameView has called MobileAds.initialize in this process. */
    public static boolean adsStarted;
    public boolean canShow = false;

    public GameAdHolder(GameView gameView, String adUnitId) {
        RequestBuilder requestBuilder = new RequestBuilder(18);
        this.adRequest = new AdRequest(requestBuilder);
        this.gameView = gameView;
        this.adUnitId = adUnitId;
    }
}
