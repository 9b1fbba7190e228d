/*
 * Robolectric tests that drive the main menu screen, GameView, and check what its buttons start,
 * store or show. setUp copies a JSON fixture into the cache as data.json and registers media info
 * for the raw music resource, so every launch finds its content and a player that can prepare. The
 * helpers launch, click and prefs are shared by all tests. click returns the next intent the
 * application recorded, so each assertion reads the intent started by the button just pressed.
 * Some tests keep the ActivityController so they can replay lifecycle steps on the same instance
 * and check that music state and dialogs survive them.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import audio.Music;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.dialog.AppDialog;
import app.dialog2.RateDialog;
import app.view.handler.GameViewCallbacks;
import sorg.hallowen.alien.video.call.chat.R;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The screen reads its content from data.json in the cache directory, so the fixture has
        // to be in place before any launch; Files.copy without options fails if the target already
        // exists.
        Files.copy(new File("stubs/data/www/api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
        // ShadowMediaPlayer only prepares data sources that have registered info; this one lasts
        // 99000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.music)), new ShadowMediaPlayer.MediaInfo(99000, 0));
        Music.isOn = true; // as the splash sets it from isMusicOn
    }

    /**
     * setup runs create, start and resume, then idling the main looper runs posted work, such as
     * starting the music, before any assertion.
     */
    GameView launch() {
        GameView gv = Robolectric.buildActivity(GameView.class).setup().get();
        ShadowLooper.idleMainLooper();
        return gv;
    }

    /**
     * getNextStartedActivity consumes the recorded intent and gives null when none was started, so
     * chaining getComponent on a button that starts nothing throws.
     */
    Intent click(GameView gv, int id) {
        gv.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    @Test
    public void mainMenuButtons() {
        GameView gv = launch();
        // Music plays straight after launch because setUp turned Music.isOn on.
        assertTrue(gv.musicPlayer.isPlaying());
        assertEquals(SettingView.class.getName(), click(gv, R.id.setting_btn).getComponent().getClassName());
        assertEquals(ChatView.class.getName(), click(gv, R.id.chat_btn).getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), click(gv, R.id.wallpaper_btn).getComponent().getClassName());
        // checkActivities is off by default, so the first choice, the market link, starts without
        // needing a resolver.
        assertEquals("market://details?id=" + app.getPackageName(), click(gv, R.id.btn_like).getDataString());
        // Share wraps its send intent in a chooser, so the web store link is read from the inner
        // intent's EXTRA_TEXT.
        Intent share = click(gv, R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        click(gv, R.id.audio_btn);
        // The audio button stores TYPE "audio" in PREF_APP before opening the AppDialog.
        assertEquals("audio", prefs("PREF_APP").getString("TYPE", null));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialog && gv.dialog.isShowing());
    }

    /**
     * Reads the resource id the button background was created from, which tells the music icon
     * from music_off.
     */
    int icon(GameView gv) {
        return shadowOf(gv.musicButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void musicToggleKeepsIconPrefFlagAndPlaybackTogether() {
        ActivityController<GameView> c = Robolectric.buildActivity(GameView.class).setup();
        GameView gv = c.get();
        assertEquals(R.drawable.music, icon(gv));
        gv.musicButton.performClick();
        // The defaults are chosen so that a missing key fails the check; one click must clear both
        // the static flag and the stored preference.
        assertFalse(Music.isOn || prefs("PREF_APP").getBoolean("isMusicOn", true));
        assertEquals(R.drawable.music_off, icon(gv));
        assertNull(gv.musicPlayer);
        // A full restart cycle must not recreate the player while music is off.
        c.pause().stop().restart().start().resume();
        assertNull(gv.musicPlayer);
        // A second, fresh activity reads the stored flag, so the off icon persists across
        // instances.
        assertEquals(R.drawable.music_off, icon(launch()));
        gv.musicButton.performClick();
        assertTrue(Music.isOn && prefs("PREF_APP").getBoolean("isMusicOn", false));
        assertEquals(R.drawable.music, icon(gv));
        c.pause().stop().restart().start().resume();
        // Once music is back on, the resume path recreates and starts the player.
        assertTrue(gv.musicPlayer.isPlaying());
    }

    @Test
    public void likeFallsBackToWebPageWhenNoStoreAnswers() {
        GameView gv = launch();
        // With checkActivities on, starting an intent that nothing resolves throws, so the like
        // button has to fall back to the web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, resolve("browser"));
        assertEquals(web.getData(), click(gv, R.id.btn_like).getData());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, resolve("store"));
        // Once the store link also resolves, it is preferred over the web page.
        assertEquals(store.getData(), click(gv, R.id.btn_like).getData());
    }

    /**
     * The shadow package manager matches an intent to a ResolveInfo only through its activityInfo,
     * so a package and class name are filled in.
     */
    static ResolveInfo resolve(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    @Test
    public void rateDialogComesOnceThroughTimerAndStoresEachStar() {
        GameView gv = launch();
        // Advancing the main looper 31 seconds fires the rate timer posted at launch.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(prefs("RATE_DIALOG_IS_SHOWING").getBoolean("RATE_DIALOG_IS_SHOWING", false));
        assertNull(rate.reviewInfo); // no Play Store: the review request failed
        // The first log entry under tag RateDialog records the failed review request.
        assertEquals("review request failed", ShadowLog.getLogsForTag("RateDialog").get(0).msg);
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        // Each new dialog stores the chosen star as i + 1, e.g. star3 stores 3, and dismisses
        // itself on the pick.
        for (int i = 0; i < 5; i++) {
            rate = new RateDialog(gv);
            rate.show();
            rate.findViewById(stars[i]).performClick();
            assertFalse(rate.isShowing());
            assertEquals(i + 1, prefs("RATE_DIALOG_VALUE").getInt("RATE_DIALOG_VALUE", 0));
        }
        // A later launch sees RATE_DIALOG_IS_SHOWING stored and schedules no timer, so the dialog
        // comes only once.
        GameView again = launch();
        assertNull(again.rateTimer);
    }

    @Test
    public void videoAsksCameraPermissionFirst() {
        GameView gv = launch();
        // Without the camera grant, the first press only requests the permission: no dialog opens
        // and TYPE is not set to video.
        click(gv, R.id.video_btn);
        assertEquals("android.permission.CAMERA", shadowOf(gv).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(gv.dialog);
        assertNotEquals("video", prefs("PREF_APP").getString("TYPE", null));
        // After the grant, the same button stores TYPE "video" and shows the dialog.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        click(gv, R.id.video_btn);
        assertEquals("video", prefs("PREF_APP").getString("TYPE", null));
        assertTrue(gv.dialog.isShowing());
    }

    @Test
    public void checkConnectionButtonsCloseMenuAndReopenList() {
        GameView gv = launch();
        // showDialog creates gv.dialog, which each loop pass dismisses and then expects to see
        // reopened.
        gv.showDialog();
        // Pass 0 presses retry and pass 1 presses close; both must hide the menu and bring the
        // list dialog back.
        for (int i = 0; i < 2; i++) {
            gv.dialog.dismiss();
            new GameViewCallbacks(gv).showMenu();
            gv.menuDialog.show();
            (i == 0 ? gv.menuDialog.retryButton : gv.menuDialog.closeButton).performClick();
            assertFalse(gv.menuDialog.isShowing());
            assertTrue(gv.dialog.isShowing());
        }
    }
}
