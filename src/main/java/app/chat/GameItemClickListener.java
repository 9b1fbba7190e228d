/*
 * Acts on file-list taps by action code. Codes 0 (the header) and 1 (a cached file) both save the
 * position, close the list dialog and open the video or audio call screen. Any other code saves
 * the position and starts loading a rewarded ad behind a progress dialog, with a countdown timer.
 * The listener reads and replaces the game screen's dialog, ad holder, progress dialog and timer
 * fields.
 */
package app.chat;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.AdLoading;
import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.CallView;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import app.dialog.AdLoadCallback;
import app.dialog.DialogTimer;
import app.dialog.GameAdHolder;

import loading.ProgressHud;

public final class GameItemClickListener implements View.OnClickListener {
    public final int action;
    public final FileAdapter owner;
    public final int position;
    public GameItemClickListener(FileAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
            {
                GameView menuScreen = owner.game;
                CallPrefs.setPosition(menuScreen, position);
                menuScreen.dialog.dismiss();
                // Type "video" opens VideoView; any other type, such as "audio", opens CallView.
                menuScreen.startActivity(owner.type.equals("video") ? new Intent(
                        menuScreen, VideoView.class) : new Intent(menuScreen, CallView.class));
                break;
            }
            case 1:
            {
                GameView menuScreen = owner.game;
                CallPrefs.setPosition(menuScreen, position);
                menuScreen.dialog.dismiss();
                menuScreen.startActivity(owner.type.equals("video") ? new Intent(
                        menuScreen, VideoView.class) : new Intent(menuScreen, CallView.class));
                break;
            }
            default:
            {
                GameView menuScreen = owner.game;
                CallPrefs.setPosition(menuScreen, position);
                // The ad holder is created lazily, once per game screen, and only when an ad unit
                // id is set. Without an id nothing more happens after the position is saved.
                if(menuScreen.rewardedAdHolder == null) {
                    String key = menuScreen.rewardedAdUnitId;
                    if(key != null) {
                        menuScreen.rewardedAdHolder = new GameAdHolder(menuScreen, key);
                    }
                }
                GameAdHolder task = menuScreen.rewardedAdHolder;
                if(task != null) {
                    // From here on the work goes through the game screen stored in the holder.
                    GameView view = task.gameView;
                    Dialog dialog = view.dialog;
                    if(dialog != null) {
                        if(dialog.isShowing()) {
                            view.dialog.dismiss();
                        }
                    }
                    ProgressHud controller = view.loadingDialog;
                    if(controller != null) {
                        // If the progress dialog is already showing, the tap is ignored, so
                        // repeated taps don't start overlapping loads.
                        if(!controller.isShowing()) {
                            view.loadingDialog.setMessage("DOWNLOADING AD");
                            view.loadingDialog.show();
                            AdLoadCallback callback = new AdLoadCallback(task);
                            AdLoading.load(view, task.adUnitId, task.adRequest, callback);
                            // Any earlier timer is cancelled before a new DialogTimer is started,
                            // running 10000 ms with 300 ms ticks. The new timer is kept on the
                            // screen so only one runs at a time.
                            if(view.rateTimer != null) {
                                view.rateTimer.cancel();
                                view.rateTimer = null;
                            }
                            (view.rateTimer = new DialogTimer(task, 10000L,
                            		300L, 0)).start();
                        }
                    }
                }
                break;
            }
        }
    }
}
