package call;

import android.media.MediaPlayer;

import com.quabenex.app.chat.call.video.fake.chat.view.CallView;

import java.util.Locale;

/**
 * Shows the elapsed call time (m:ss) in the status text while the answered audio plays, posted
 * again every second on the screen's uiHandler until the call ends.
 */
public final class CallTimer implements Runnable {

    public final CallView callView;

    public CallTimer(CallView callView) {
        this.callView = callView;
    }

    @Override
    public final void run() {
        // Stops once the call has ended or a newer timer has replaced this one, so only one timer
        // ticks.
        if (callView.audioHolder == null || callView.callTimer != this) {
            return;
        }
        MediaPlayer player = callView.audioHolder.player;
        // For example, a position of 75400 ms gives 75 s, shown as 1:15.
        int seconds = player.getCurrentPosition() / 1000;
        // Locale.US keeps ASCII digits whatever the device language.
        callView.statusText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        callView.uiHandler.postDelayed(this, 1000L);
    }
}
