/*
 * Tests the audio call screen. It rings with both the ringtone and vibration, answering plays the
 * cached file for the saved position, and pausing and resuming the activity stops and restarts
 * ringing or playback. Back is ignored during a call, the music volume is restored on destroy, and
 * a restart panel appears when the audio ends. setUp writes a three-byte file for position 2 with
 * a 5000 ms registered duration, sets known stream volumes, waits for the call mode, and replaces
 * the ringtone's remote player with a proxy so ringing can be observed.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.CallPrefs;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.dialog2.ReloadDialog;
import handler.RingTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class CallViewTest {
    private ActivityController<CallView> controller;
    private CallView view;
    private File audio;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.copy(new File("stubs/data/www/api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
        CallPrefs.setPosition(app, 2);
        audio = new File(app.getCacheDir(), "alien/audio/2");
        audio.getParentFile().mkdirs();
        // Only the file's existence matters, because playback length comes from the 5000 ms media
        // info.
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // This source gets 1000 ms, the ringtone length that the ringing test relies on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/2131755009")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Music volume 3 is the value that destroying the screen must put back.
        audioManager().setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Ringtone.play() stays silent at ring volume 0 (Robolectric's default).
        audioManager().setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        controller = Robolectric.buildActivity(CallView.class).setup();
        view = controller.get();
        // callMode is set asynchronously, and a nonzero value means the screen has started its
        // call.
        Await.until(() -> view.callMode != 0);
        // A stopped Ringtone rings again through the system's remote ringtone player, which
        // Robolectric lacks: a minimal one that tracks play/stop.
        Class<?> remote = Class.forName("android.media.IRingtonePlayer");
        boolean[] on = {false};
        Field field = view.ringtone.getClass().getDeclaredField("mRemotePlayer");
        field.setAccessible(true);
        field.set(view.ringtone, Proxy.newProxyInstance(remote.getClassLoader(), new Class<?>[]{remote},
                (proxy, m, args) -> {
                    // Calls whose names start with play turn the flag on and stop turns it off.
                    // Boolean methods report the flag, so isPlaying follows it, and any other
                    // method returns null.
                    if (m.getName().startsWith("play")) on[0] = true;
                    if (m.getName().equals("stop")) on[0] = false;
                    return m.getReturnType() == boolean.class ? on[0] : null;
                }));
    }

    private AudioManager audioManager() {
        return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    private boolean ringing() {
        // Ringing counts only when both the ringtone and the vibrator are active.
        return view.ringtone.isPlaying() && shadowOf(view.vibrator).isVibrating();
    }

    @Test
    public void ringsThenAnswerPlaysChosenAudio() throws Exception {
        assertTrue(ringing());
        // The 1 s ringtone ends; a tick of the RingTask timer (run here, not on real time) plays it again.
        view.ringTimer.cancel();
        // 1200 ms is more than the 1000 ms ringtone, so the ringtone has stopped by this point.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertFalse(view.ringtone.isPlaying());
        // Running one RingTask tick directly stands in for the cancelled timer.
        new RingTask(view, 0).run();
        assertTrue(ringing());
        assertEquals(view.getString(sorg.hallowen.alien.video.call.chat.R.string.incoming_audio_call),
                view.statusText.getText().toString());
        assertEquals("Alien", ((android.widget.TextView) view.findViewById(
                sorg.hallowen.alien.video.call.chat.R.id.name_caracter_audio)).getText().toString());
        view.answerButton.performClick();
        assertFalse(view.ringtone.isPlaying());
        assertFalse(shadowOf(view.vibrator).isVibrating());
        // Answering stops the ring and the vibration and plays the position-2 file.
        assertTrue(view.audioHolder.player.isPlaying());
        assertEquals(DataSource.toDataSource(audio.getPath()), shadowOf(view.audioHolder.player).getDataSource());
    }

    @Test
    public void pauseStopsRingingAndResumeRingsAgain() {
        controller.pause();
        assertFalse(view.ringtone.isPlaying());
        assertFalse(shadowOf(view.vibrator).isVibrating());
        controller.resume();
        assertTrue(ringing());
    }

    @Test
    public void pausePausesAudioAndResumeContinuesIt() {
        view.answerButton.performClick();
        // After 1500 ms of playback, the pause keeps the position at 1500 through the resume.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        controller.pause();
        assertFalse(view.audioHolder.player.isPlaying());
        controller.resume();
        assertTrue(view.audioHolder.player.isPlaying());
        assertEquals(1500, view.audioHolder.player.getCurrentPosition());
    }

    @Test
    public void backIgnoredDuringPlaybackAllowedAfterEnd() {
        view.answerButton.performClick();
        // Back does nothing while the call is playing, and after the call ends it finishes the
        // activity.
        view.onBackPressed();
        assertFalse(view.isFinishing());
        view.endCallButton.performClick();
        view.onBackPressed();
        assertTrue(view.isFinishing());
    }

    @Test
    public void destroyRestoresSavedVolume() {
        // During the call the music stream is at its maximum volume.
        assertEquals(audioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audioManager().getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.pause().stop().destroy();
        assertEquals(3, audioManager().getStreamVolume(AudioManager.STREAM_MUSIC));
        // also when there was no audio file to play
        audio.delete();
        ActivityController<CallView> noFile = Robolectric.buildActivity(CallView.class).setup();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof ReloadDialog);
        noFile.pause().stop().destroy();
        assertEquals(3, audioManager().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void audioEndShowsRestartPanelWhoseButtonsRingAgainOrClose() {
        view.answerButton.performClick();
        // 6000 ms is past the 5000 ms audio, so playback has ended, the holder is cleared and the
        // restart panel is shown.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view.callAgainButton.getVisibility());
        assertEquals(View.VISIBLE, view.closeCallButton.getVisibility());
        assertNull(view.audioHolder);
        // Call again rings once more, decline stops that ringing, and close finishes the activity.
        view.callAgainButton.performClick();
        assertTrue(ringing());
        view.declineButton.performClick();
        assertFalse(ringing());
        view.closeCallButton.performClick();
        assertTrue(view.isFinishing());
    }
}
