/*
 * Runs one ChatMessageTask for each message count from 0 to 60 and records the counts at which the
 * send sound stays silent, the loaded interstitial is used up, and the presenter replaces its
 * slot. The expected lists fix that schedule: silent at 3, 6, 9 and 12, and each run adds one to
 * messageCount.
 */
package app.view.handler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import base.AdSlot;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import sorg.hallowen.alien.video.call.chat.R;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageTaskTest {

    @Test
    public void sendSoundAndInterstitialRunAtTheirCounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // data.json is seeded before the activity is built, because ChatView reads it during
        // setup.
        Files.copy(new File("stubs/data/www/api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(
                "android.resource://" + app.getPackageName() + "/" + R.raw.send_message)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ChatView chat = Robolectric.buildActivity(ChatView.class).setup().get();
        List<Integer> silent = new ArrayList<>(), reloaded = new ArrayList<>(), shown = new ArrayList<>();
        for (int count = 0; count <= 60; count++) {
            // An interstitial is loaded before each run so that each count starts with one
            // available. The slot is captured first so that a replacement can be detected
            // afterwards.
            chat.interstitialPresenter.load();
            AdSlot slot = chat.interstitialPresenter.slot;
            chat.messageCount = count;
            new ChatMessageTask(chat, new ChatMessage("bot", "hi", "now"), 0).run();
            if (!chat.sendSound.isPlaying()) {
                silent.add(count);
            }
            // Pausing resets the sound so the next count's check is not fooled by earlier
            // playback.
            chat.sendSound.pause();
            // A slot whose interstitial has become null has been shown.
            if (slot.interstitial == null) {
                shown.add(count);
            }
            if (chat.interstitialPresenter.slot != slot) {
                reloaded.add(count);
            }
            assertEquals(count + 1, chat.messageCount);
        }
        assertEquals(Arrays.asList(3, 6, 9, 12), silent);
        // show() shows at 8, 16, 24; showAndLoadNext() shows and loads the next at 7, 14, 21, 28.
        assertEquals(Arrays.asList(7, 8, 14, 16, 21, 24, 28), shown);
        assertEquals(Arrays.asList(7, 14, 21, 28), reloaded);
    }
}
