/*
 * Receives the result of a rewarded-ad load for one GameAdHolder. On success it stores the ad,
 * hides the game view's loading dialog and shows the ad with an AdShowCallback. On failure it
 * clears the pending ad and, once canShow is set, runs the rate timer's onFinish at once instead
 * of waiting for the countdown.
 */
package app.dialog;

import callback.AdShowCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import request.LoadError;

public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final GameAdHolder holder;

    public AdLoadCallback(GameAdHolder gameAdHolder) {
        this.holder = gameAdHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        GameAdHolder gameAdHolder = this.holder;
        // No ad is pending after a failed load (an earlier, shown ad would block the fallback).
        gameAdHolder.pendingAd = null;
        DialogTimer dialogTimer = gameAdHolder.gameView.rateTimer;
        // canShow gates this early call: DialogTimer's callback-0 ticks set it, and its onFinish
        // clears it again after showing the menu.
        if (dialogTimer != null && gameAdHolder.canShow) {
            dialogTimer.onFinish();
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        GameAdHolder gameAdHolder = this.holder;
        // Storing the ad before showing it makes DialogTimer.onFinish skip its fallback, since
        // that path runs only while pendingAd is null.
        gameAdHolder.pendingAd = rewardedAd;
        GameView gameView = gameAdHolder.gameView;
        gameView.loadingDialog.hide();
        RewardedAd adToShow = gameAdHolder.pendingAd;
        if (adToShow != null) {
            adToShow.show(gameView, new AdShowCallback(gameAdHolder));
        } else {
            gameView.dialog.show();
        }
    }
}
