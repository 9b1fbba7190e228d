package audio;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

/**
 * The answered call's audio: a player prepared on the cached file, ready to start.
 */
public final class AudioHolder {

    public final MediaPlayer player;

    public AudioHolder(File audioFile) throws IOException {
        player = new MediaPlayer();
        try {
            player.setDataSource(audioFile.getPath());
            // Synchronous prepare on a local file, so start() can follow at once.
            player.prepare();
        } catch (IOException e) {
            // Frees the native player when setup fails; the caller still gets the IOException.
            player.release();
            throw e;
        }
    }
}
