/*
 * Robolectric tests of the file list that GameView opens for audio and video calls. Each row is a
 * header, an already-downloaded file, an ad-locked file or a download-only file, and a tap starts
 * a call screen, plays a rewarded ad or downloads into the app cache from a local content server.
 * setUp starts that server and seeds data.json in the cache, so every activity reads the same
 * fixture. tearDown clears the static ad-failure flag that failAd sets. The helpers open the list,
 * fetch a row holder, wait for a download to replace the dialog and turn a row into a short state
 * string.
 */
package app.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AppDialog;
import app.dialog2.MenuDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.CallView;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;
import sorg.hallowen.alien.video.call.chat.R;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class CallListTest {
    Application app;
    File audio;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        // The fixture has to be in the cache before any activity is built, because the views read
        // data.json from there when they set up.
        Files.copy(new File(ContentServer.ROOT, "api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
        // Downloaded audio lands in this directory, with one file per row position named by its
        // number.
        audio = new File(app.getCacheDir(), "alien/audio");
    }

    @After
    public void tearDown() {
        // The ad-load failure switch is static, so it is reset here to keep one test's failing ads
        // out of the next test.
        MobileAds.setLoadsFail(false);
    }

    GameView openAudioList() {
        GameView gv = Robolectric.buildActivity(GameView.class).setup().get();
        gv.findViewById(R.id.audio_btn).performClick();
        // The click only posts the dialog, so the main looper is idled before any row is read.
        ShadowLooper.idleMainLooper();
        return gv;
    }

    static FileViewHolder row(GameView gv, int position) {
        RecyclerView list = gv.dialog.findViewById(R.id.recyclerView);
        // Every row, the header included, is cast to FileViewHolder, so this helper works only
        // while the list binds all of its rows with that holder.
        return (FileViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Waits for the download thread to reopen the list. */
    static void awaitNewList(GameView gv, AppDialog old) {
        // The download runs off the main thread and then shows a new AppDialog. Comparing identity
        // with the old dialog detects the reopen, and the isShowing check keeps the test from
        // reading a dialog that has not been shown yet.
        Await.until(() -> gv.dialog != old && gv.dialog.isShowing());
    }

    static String state(FileViewHolder h) {
        // Example: a row labelled AUDIO2 with only its ads button visible gives "AUDIO2+ads", and
        // a header row with neither button gives "AUDIO".
        return h.label.getText() + (h.downloadButton.getVisibility() == View.VISIBLE ? "+download" : "")
                + (h.adsButton.getVisibility() == View.VISIBLE ? "+ads" : "");
    }

    Intent started() {
        // Each call removes one intent from the application's queue of started activities, so each
        // one can be asserted only once.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rewardedAdUnlocksRowWhichThenOpensItsCall() throws Exception {
        GameView gv = openAudioList();
        AppDialog list = gv.dialog;
        assertEquals("AUDIO2+ads", state(row(gv, 2)));
        // Ads load normally here, so the tap plays the rewarded ad, downloads file 2 and reopens
        // the list.
        row(gv, 2).layout.performClick();
        awaitNewList(gv, list);
        // The downloaded copy must match the server's static file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(ContentServer.ROOT, "static/alien/audio/2").toPath()),
                Files.readAllBytes(new File(audio, "2").toPath()));
        assertEquals("AUDIO2", state(row(gv, 2)));
        // Once unlocked, the same row closes the list and starts CallView instead of asking for
        // another ad.
        row(gv, 2).layout.performClick();
        assertFalse(gv.dialog.isShowing());
        assertEquals(CallView.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void onlyActiveRowDownloadsDownloadedAndHeaderRowsOpenAtOnce() throws Exception {
        // Saved position 3 and an existing empty file 1 give one row of each kind: header,
        // downloaded, ad-locked and download-only.
        CallPrefs.setPosition(app, 3);
        audio.mkdirs();
        new File(audio, "1").createNewFile();
        GameView gv = openAudioList();
        // Five rows are the header plus the four audio entries in the fixture.
        assertEquals(5, ((RecyclerView) gv.dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("AUDIO", state(row(gv, 0)));
        assertEquals("AUDIO1", state(row(gv, 1)));
        assertEquals("AUDIO2+ads", state(row(gv, 2)));
        assertEquals("AUDIO3+download", state(row(gv, 3)));
        // The download button belongs to the active type only.
        CallPrefs.setActiveType(app, "video");
        // showDialog rebuilds the list, so the changed active type shows in the rows.
        gv.showDialog();
        ShadowLooper.idleMainLooper();
        assertEquals("AUDIO3+ads", state(row(gv, 3)));
        CallPrefs.setActiveType(app, "audio");
        gv.showDialog();
        ShadowLooper.idleMainLooper();
        AppDialog list = gv.dialog;
        // The download button fetches the file without an ad and then reopens the list, just as
        // the ad path does.
        row(gv, 3).downloadButton.performClick();
        awaitNewList(gv, list);
        assertEquals("AUDIO3", state(row(gv, 3)));
        assertTrue(new File(audio, "3").exists());

        // Tapping a downloaded row saves it as the active position before it starts the call
        // screen.
        row(gv, 1).layout.performClick();
        assertEquals(1, CallPrefs.getActivePosition(app));
        assertEquals(CallView.class.getName(), started().getComponent().getClassName());
        // The camera permission is granted before the video button is tapped, and after that the
        // video list opens with its header row.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        gv.findViewById(R.id.video_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("VIDEO", state(row(gv, 0)));
        row(gv, 0).layout.performClick();
        assertFalse(gv.dialog.isShowing());
        assertEquals(VideoView.class.getName(), started().getComponent().getClassName());
        gv.showDialog();
        // The close_files button dismisses the list without starting anything.
        gv.dialog.findViewById(R.id.close_files).performClick();
        assertFalse(gv.dialog.isShowing());
    }

    /** Taps an ad row while loads fail: the check-connection menu shows by the timer's end. */
    static void failAd(GameView gv, int position) {
        // Loads are forced to fail, and idling 11 s of virtual time lets the ad wait run out. The
        // check-connection menu is then showing and the loading dialog is not, and closing the
        // menu returns to the list. The flag is cleared again at the end so that the caller's next
        // ad succeeds.
        MobileAds.setLoadsFail(true);
        row(gv, position).layout.performClick();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        MenuDialog menu = (MenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertFalse(gv.loadingDialog.isShowing());
        menu.closeButton.performClick();
        assertTrue(gv.dialog.isShowing());
        MobileAds.setLoadsFail(false);
    }

    @Test
    public void failedAdLoadShowsCheckConnectionMenuAlsoAfterAnEarlierAd() throws Exception {
        GameView gv = openAudioList();
        // The first failure comes before any ad has been shown, then row 2's ad succeeds, and the
        // second failure proves that the failure path still works after a successful ad.
        failAd(gv, 3);
        AppDialog list = gv.dialog;
        row(gv, 2).layout.performClick();
        awaitNewList(gv, list);
        failAd(gv, 3);
        // A failed ad must not download the locked file.
        assertFalse(new File(audio, "3").exists());
        // The rate-us countdown that the ad wait replaced was cancelled, not left to fire.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Thirty seconds of virtual time is enough for a pending countdown to fire, so the flag
        // still being false shows that none did.
        assertFalse(app.getSharedPreferences("RATE_DIALOG_IS_SHOWING", 0).getBoolean("RATE_DIALOG_IS_SHOWING", false));
    }

    @Test
    public void callScreensDownloadTheFreeFile() throws Exception {
        // Position 0 is the free file, and no file exists for it in the cache yet.
        CallPrefs.setPosition(app, 0);
        JSONObject data = GameView.readData(app);
        // The activities are built without setup, so no lifecycle method runs and only the caching
        // calls can write to the cache.
        Robolectric.buildActivity(CallView.class).get().cacheAudio(data.getJSONObject("audio"));
        Robolectric.buildActivity(VideoView.class).get().cacheVideoKey(data.getJSONObject("video"));
        assertTrue(new File(audio, "0").length() > 0);
        assertTrue(new File(app.getCacheDir(), "alien/video/0").length() > 0);
    }
}
