package app.view.handler;

import android.view.View;

import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

/**
 * Click handler for video call buttons
 */
public final class VideoViewClickListener implements View.OnClickListener {

    // Click action type identifier
    public final int action;
    /**
     * The call activity whose screen state each button changes.
     */
    public final VideoView videoView;

    public VideoViewClickListener(VideoView videoView, int action) {
        this.action = action;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {

        // Actions match the button indexes set up by VideoViewTask action 0; state changes are
        // posted to the UI thread as VideoViewTask actions.
        switch (action) {

            case 0:
                // Show the active video call screen
                videoView.getClass();
                videoView.runOnUiThread(new VideoViewTask(videoView, 2));

                break;
            case 1:
                // Stop playback and restart the call
                videoView.getClass();
                videoView.runOnUiThread(new VideoViewTask(videoView, 3));
                break;

            case 2:
                // Close the screen
                this.videoView.finish();
                break;

            case 3:
                // Show the incoming call screen again
                videoView.getClass();
                videoView.runOnUiThread(new VideoViewTask(videoView, 1));

                break;

            default:

                this.videoView.restartCall();
                break;

        }

    }
}
