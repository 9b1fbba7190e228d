package handler;

import android.app.Activity;
import android.media.Ringtone;

import androidx.lifecycle.Lifecycle;

import base.BaseActivity;

import com.quabenex.app.chat.call.video.fake.chat.view.CallView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import java.util.TimerTask;

/**
 * Runs every second while a call screen rings (action 0 CallView, 1 VideoView): plays the
 * ringtone again when it has ended, while the screen is in front and still ringing, and stops the
 * ringing for good once the screen is finishing.
 */
public final class RingTask extends TimerTask {

    public final Activity activity;
    public final int action;

    public RingTask(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        Ringtone ringtone;
        boolean ringing;
        switch (action) {
            case 0: {
                CallView callView = (CallView) activity;
                if (callView.isFinishing()) {
                    cancel();
                    callView.stopRinging();
                    return;
                }
                ringtone = callView.ringtone;
                ringing = callView.callMode == 1;
                break;
            }
            default: {
                VideoView videoView = (VideoView) activity;
                if (videoView.isFinishing()) {
                    cancel();
                    videoView.stopRinging();
                    return;
                }
                ringtone = videoView.ringtone;
                ringing = videoView.callState == 1;
                break;
            }
        }
        boolean inFront = ((BaseActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (ringing && inFront && ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }
}
