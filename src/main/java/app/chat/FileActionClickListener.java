/*
 * Handles a tap on a file row whose file is not cached yet. It saves the row position in call
 * preferences for the owning game screen, then asks that screen to download the file.
 */
package app.chat;

import android.view.View;

import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import java.io.File;

public final class FileActionClickListener implements View.OnClickListener {
    public final int action;
    public final File file;
    public final FileAdapter owner;
    public final int position;
    public FileActionClickListener(FileAdapter owner, int position, File file, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 (from the download icon) and action 1 (from the row) run the same steps.
        if(action != 0) {
            GameView menuScreen = owner.game;
            CallPrefs.setPosition(menuScreen, position);
            menuScreen.downloadFile(file);
        } else {
            GameView menuScreen = owner.game;
            CallPrefs.setPosition(menuScreen, position);
            menuScreen.downloadFile(file);
        }
    }
}
