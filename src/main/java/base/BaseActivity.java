package base;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import sorg.hallowen.alien.video.call.chat.R;

/** Base of every screen of the app: the one activity type that dialogs, ads and helpers receive. */
public class BaseActivity extends AppCompatActivity {
    /** The looping menu music of the screens that play it (GameView, ChatView). */
    public MediaPlayer musicPlayer;

    /** Starts (or restarts) the music; callers check the music flag Music.isOn first. */
    public final void playMusic() {
        // Created once and reused; later calls only resume it.
        if (musicPlayer == null) {
            // null when the media can't be opened.
            musicPlayer = MediaPlayer.create(this, R.raw.music);
            // With no player the call does nothing, and the next call tries to create it again.
            if (musicPlayer == null) {
                return;
            }
            musicPlayer.setLooping(true);
        }
        // start() after a pause resumes from the paused position.
        if (!musicPlayer.isPlaying()) {
            musicPlayer.start();
        }
    }
}
