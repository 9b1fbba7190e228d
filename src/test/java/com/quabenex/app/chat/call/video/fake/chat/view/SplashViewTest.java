/*
 * Robolectric tests of the launcher splash screen: the first-run privacy dialog, the data download
 * that then opens GameView, the privacy links, the close icon that ends the process, and the retry
 * after a failed download. setUp starts a local ContentServer and keeps its base URL; the
 * content.server system property points the download at it or at a missing path. awaitStart polls
 * until either a screen has been started or the check-connection menu is showing, so it returns
 * null when the download fails.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.MenuDialog;
import com.quabenex.app.chat.call.video.fake.chat.app.App;
import server.ContentServer;
import sorg.hallowen.alien.video.call.chat.R;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class SplashViewTest {
    Application app;
    String base;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Base URL of the local server; the failure test appends /none to it.
        base = ContentServer.start();
    }

    SplashView launch() {
        // Confirms that the manifest's launcher entry is SplashView before building it from that
        // intent.
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashView.class.getName(), i.getComponent().getClassName());
        SplashView s = Robolectric.buildActivity(SplashView.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        return s;
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("PREF_APP", 0);
    }

    /** The next started screen, or null once the check-connection menu shows instead. */
    Intent awaitStart() {
        // A one-slot array lets the lambda keep the intent; the assignment sits in the second
        // operand, so once an intent is captured it is not consumed again, and a showing
        // MenuDialog ends the wait with the slot still null.
        Intent[] started = new Intent[1];
        Await.until(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null
                || ShadowDialog.getLatestDialog() instanceof MenuDialog && ShadowDialog.getLatestDialog().isShowing());
        return started[0];
    }

    void assertGame(Intent i) {
        assertEquals(GameView.class.getName(), i.getComponent().getClassName());
        // CLEAR_TASK means Back from the game does not return to the splash.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void acceptDownloadsDataAndOpensGame() throws Exception {
        assertTrue(app instanceof App);
        SplashView s = launch();
        assertTrue(s.privacyDialog.isShowing());
        s.privacyDialog.agreeButton.performClick();
        assertFalse(s.privacyDialog.isShowing());
        // Agreeing stores SHOW_PRIVACY_PREF, which later launches read to skip the dialog.
        assertTrue(prefs().getBoolean("SHOW_PRIVACY_PREF", false));
        assertGame(awaitStart());
        // The download wrote a non-empty data.json into the cache before the game opened.
        assertTrue(new File(s.getCacheDir(), "data.json").length() > 0);
        assertTrue(s.isFinishing());
    }

    @Test
    public void laterRunSkipsPrivacyDialog() throws Exception {
        // Storing the flag first makes this launch behave as if the user had agreed on an earlier
        // run.
        prefs().edit().putBoolean("SHOW_PRIVACY_PREF", true).commit();
        SplashView s = launch();
        assertNull(s.privacyDialog);
        assertGame(awaitStart());
    }

    @Test
    public void privacyLinksAndCloseIcon() {
        SplashView s = launch();
        s.privacyDialog.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Uri.parse("https://privacy.example/home"), shadowOf(app).getNextStartedActivity().getData());
        s.privacyDialog.findViewById(R.id.term_and_condition).performClick();
        assertEquals(Uri.parse("https://terms.example/home"), shadowOf(app).getNextStartedActivity().getData());
        // the close icon ends the process: trap the exit
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
                if (p.getName().startsWith("exitVM")) throw new SecurityException();
            }
        });
        try {
            s.privacyDialog.findViewById(R.id.close_privacy).performClick();
            fail();
        } catch (SecurityException expected) {
            // The splash was already finishing when the exit was attempted.
            assertTrue(s.isFinishing());
        } finally {
            // Cleared in finally so later tests run without the manager.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void failedDownloadShowsMenuAndRetryDownloads() throws Exception {
        prefs().edit().putBoolean("SHOW_PRIVACY_PREF", true).commit();
        // Pointing the download at a missing path makes it fail, which shows the error toast and
        // the menu.
        System.setProperty("content.server", base + "/none");
        SplashView s = launch();
        assertNull(awaitStart());
        assertEquals(s.getString(R.string.error_to_load), ShadowToast.getTextOfLatestToast());
        assertTrue(s.menuDialog.isShowing());
        // The real URL is restored before retry, so the retried download succeeds.
        System.setProperty("content.server", base);
        s.menuDialog.retryButton.performClick();
        assertFalse(s.menuDialog.isShowing());
        assertGame(awaitStart());
    }
}
