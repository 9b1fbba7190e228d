/*
 * Countdown that drives two delayed dialogs, chosen by callback. With callback 0 the target is a
 * GameAdHolder, and each tick sets canShow. On finish, if no rewarded ad has arrived and the
 * loading dialog is still up, it replaces the loader with a MenuDialog offering retry and close.
 * Any other callback treats the target as a GameView; on finish it records in shared preferences
 * that the RateDialog is showing, then shows it. AdLoadCallback may call onFinish directly when a
 * load fails.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;

import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import loading.ProgressHud;

import app.dialog2.MenuDialog;
import app.dialog2.RateDialog;

public final class DialogTimer extends CountDownTimer {
    public final Object target;
    public final int callback;

    public DialogTimer(Object target, long millisInFuture, long countDownInterval, int callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.callback) {
            case 0:
                ((GameAdHolder) this.target).canShow = true;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.callback) {
            case 0:
                GameAdHolder gameAdHolder = (GameAdHolder) this.target;
                // A loaded ad means AdLoadCallback already hid the loader and showed the ad, so
                // finishing does nothing.
                if (gameAdHolder.pendingAd == null) {
                    GameView gameView = gameAdHolder.gameView;
                    ProgressHud progressHud = gameView.loadingDialog;
                    if (progressHud != null && progressHud.isShowing()) {
                        ProgressHud progressHud2 = gameView.loadingDialog;
                        if (progressHud2 != null && progressHud2.isShowing()) {
                            MenuDialog.cancelableOnTouchOutside = false;
                            gameAdHolder.dialog = new MenuDialog(gameView);
                            gameAdHolder.dialog.getWindow()
                                    .setBackgroundDrawable(new ColorDrawable(0));
                            gameAdHolder.dialog.getWindow().setLayout(-1, -1);
                            gameAdHolder.dialog.retryButton
                                    .setOnClickListener(new ClickListener(gameAdHolder, 0));
                            gameAdHolder.dialog.closeButton
                                    .setOnClickListener(new ClickListener(gameAdHolder, 1));
                            gameAdHolder.pendingAd = null;
                            gameView.loadingDialog.hide();
                            gameAdHolder.dialog.show();
                            // Clearing canShow keeps a later load failure from calling onFinish
                            // again until another tick sets it.
                            gameAdHolder.canShow = false;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                RateDialog rateDialog = new RateDialog((GameView) this.target);
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                rateDialog.getWindow().setLayout(-1, -1);
                // Mode 0 opens a private preferences file, and apply writes the flag
                // asynchronously before the dialog is shown.
                SharedPreferences.Editor prefsEditor =
                        rateDialog.context.getSharedPreferences("RATE_DIALOG_IS_SHOWING", 0).edit();
                prefsEditor.putBoolean("RATE_DIALOG_IS_SHOWING", true);
                prefsEditor.apply();
                rateDialog.show();
                rateDialog.show();
                return;
        }
    }
}
