/*
 * When the played video ends, it posts VideoViewTask action 3 to the UI thread, which suspends any
 * playing video and restarts the call.
 */
package app.view.handler;

import android.media.MediaPlayer;

import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

/**
 * Video completion listener for playback completion
 */

public final class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

    public final VideoView videoView;

    public VideoCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        videoView.runOnUiThread(new VideoViewTask(videoView, 3));
    }
}
