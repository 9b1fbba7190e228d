package app.dialog;

import callback.AdShowCallback;

import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.z11;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import request.LoadError;

/**
 * Ad load result for GameAdHolder: failure falls back through the rate timer, success shows the ad
 * at once.
 */
public final class AdLoadCallback extends z11 {
    public final GameAdHolder holder;

    public AdLoadCallback(GameAdHolder gameAdHolder) {
        this.holder = gameAdHolder;
    }

    @Override
    public final void x(LoadError loadError) {
        GameAdHolder gameAdHolder = this.holder;
        // No ad is pending after a failed load (an earlier, shown ad would block the fallback).
        gameAdHolder.pendingAd = null;
        DialogTimer dialogTimer = gameAdHolder.gameView.rateTimer;
        // Forces the timer's finish early, but only after a tick has set canShow.
        if (dialogTimer != null && gameAdHolder.canShow) {
            dialogTimer.onFinish();
        }
    }

    @Override
    public final void y(Object obj) {
        aq aqVar = (aq) obj;
        GameAdHolder gameAdHolder = this.holder;
        // Stored before use so DialogTimer.onFinish sees a pending ad and skips its fallback menu.
        gameAdHolder.pendingAd = aqVar;
        GameView gameView = gameAdHolder.gameView;
        gameView.loadingDialog.hide();
        aq aqVar2 = gameAdHolder.pendingAd;
        // Always non-null here since it was just assigned; the else shows the plain dialog.
        if (aqVar2 != null) {
            aqVar2.b(gameView, new AdShowCallback(gameAdHolder));
        } else {
            gameView.dialog.show();
        }
    }
}
