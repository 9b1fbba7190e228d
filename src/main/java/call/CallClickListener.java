/*
 * Runs the audio call screen's states through shared CallView fields, and each instance is bound
 * to one action. The same class serves the buttons and the completion of the answered audio.
 * Answering creates the player, starts it and starts a CallTimer. Ending releases both and clears
 * their fields, so it works from ringing, from playing or after a failed answer.
 */
package call;

import android.media.MediaPlayer;
import android.view.View;

import com.quabenex.app.chat.call.video.fake.chat.view.CallView;

import java.io.IOException;

import audio.AudioHolder;
import sorg.hallowen.alien.video.call.chat.R;

/**
 * Buttons of the audio call, numbered like VideoViewClickListener: 0 answers, 1 ends the call
 * (decline, end, or the audio finishing) with the restart panel, 2 closes the screen, 3 rings
 * again. callMode follows VideoView's callState: 1 ringing, 2 playing, 3 ended.
 */
public final class CallClickListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    public final CallView callView;
    public final int action;

    public CallClickListener(CallView callView, int action) {
        this.callView = callView;
        this.action = action;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The audio finishing reuses the click path. No branch reads the view, so passing null
        // does no harm.
        onClick(null);
    }

    @Override
    public final void onClick(View view) {
        CallView callView = this.callView;
        switch (action) {
            case 0:
                callView.stopRinging();
                try {
                    // AudioHolder prepares synchronously. On failure it releases its own player
                    // and rethrows, so nothing is left to clean up here.
                    callView.audioHolder = new AudioHolder(callView.audioFile);
                } catch (IOException e) {
                    // An unplayable file ends the call at once.
                    new CallClickListener(callView, 1).onClick(view);
                    return;
                }
                callView.callMode = 2;
                callView.backDisabled = true;
                callView.hideView(callView.answerButton);
                callView.hideView(callView.declineButton);
                callView.hideView(callView.dimOverlay);
                showView(callView.endCallButton);
                // Only an action-1 instance is attached, so the audio finishing ends the call just
                // as the end button does.
                callView.audioHolder.player.setOnCompletionListener(new CallClickListener(callView, 1));
                callView.audioHolder.player.start();
                // The status text counts the call time while the audio plays.
                callView.callTimer = new CallTimer(callView);
                callView.uiHandler.post(callView.callTimer);
                break;
            case 1:
                callView.callMode = 3;
                callView.backDisabled = false;
                callView.stopRinging();
                // This is null when the call is declined while ringing or after a failed answer.
                // Clearing it also makes a pending CallTimer stop on its next run.
                if (callView.audioHolder != null) {
                    callView.audioHolder.player.release();
                    callView.audioHolder = null;
                }
                if (callView.callTimer != null) {
                    // removeCallbacks drops a pending tick. Clearing the field lets a tick that is
                    // already running see that it is no longer current.
                    callView.uiHandler.removeCallbacks(callView.callTimer);
                    callView.callTimer = null;
                }
                callView.hideView(callView.answerButton);
                callView.hideView(callView.declineButton);
                callView.hideView(callView.endCallButton);
                showView(callView.dimOverlay);
                showView(callView.closeCallButton);
                showView(callView.callAgainButton);
                callView.statusText.setText(R.string.restart_call_on_messenger);
                if (callView.interstitialPresenter != null) {
                    // The ad shows once the call ends, and a fresh one is loaded for the next
                    // show.
                    callView.interstitialPresenter.showAndLoadNext();
                }
                break;
            case 2:
                callView.finish();
                break;
            // Action 3, and any other value, goes back to the ringing state and undoes the panel
            // from case 1.
            default:
                callView.callMode = 1;
                callView.backDisabled = false;
                showView(callView.dimOverlay);
                showView(callView.answerButton);
                showView(callView.declineButton);
                callView.hideView(callView.endCallButton);
                callView.hideView(callView.closeCallButton);
                callView.hideView(callView.callAgainButton);
                callView.statusText.setText(R.string.incoming_audio_call);
                callView.startRinging();
                if (callView.interstitialPresenter != null) {
                    // Only shows; unlike the end branch, it loads no replacement.
                    callView.interstitialPresenter.show();
                }
                break;
        }
    }

    private static void showView(View view) {
        // Only GONE views become visible; a view left INVISIBLE stays hidden.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
