package callback;

import app.dialog.GameAdHolder;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;
import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import java.io.File;

/**
 * Reward of the call list's rewarded ad: the row tapped (already stored as the selected position)
 * becomes the active row of the shown type and its media file is downloaded, so it counts as
 * downloaded afterwards.
 */
public final class AdShowCallback implements OnUserEarnedRewardListener {
    public final GameAdHolder holder;

    public AdShowCallback(GameAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GameView gameView = holder.gameView;
        // The chosen type becomes the active one, so the stored position unlocks for that type.
        String type = CallPrefs.getType(gameView);
        // Saved with apply: written in the background, but visible to reads at once.
        CallPrefs.setActiveType(gameView, type);
        // Same folder the list's download button hands over: cache/alien/<type>.
        gameView.downloadFile(new File(gameView.getCacheDir() + "/alien/" + type));
    }
}
