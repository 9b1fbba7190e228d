package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.quabenex.app.chat.call.video.fake.chat.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialog2.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsSplashAndShowsPrivacyDialogOnFirstRun() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sorg.hallowen.alien.video.call.chat");
        Robolectric.buildActivity(SplashView.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
    }
}
