/*
 * When an activity launched from the wall screen returns, it shows the wall activity's
 * interstitial and loads the next one if a presenter exists. The result itself is never read.
 */
package app.view.handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import ads.InterstitialPresenter;

import com.quabenex.app.chat.call.video.fake.chat.view.WallActivity;

/**
 * Activity result callback for the wall screen
 */
public final class WallResultCallback implements ActivityResultCallback<ActivityResult> {

    public final WallActivity activity;

    public WallResultCallback(WallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        InterstitialPresenter adPresenter = this.activity.interstitialPresenter;
        if (adPresenter != null) {
            adPresenter.showAndLoadNext();
        }
    }
}
