/*
 * Robolectric tests of the fake incoming video call screen: ringing, answering, ending, redialing
 * and closing; stream volume raised and restored; a loading dialog when the video file is missing;
 * pause and resume; the camera preview and its move between containers; and Back. setUp stores the
 * data fixture, position 2 and a caller name, writes a one-byte file at alien/video/2, grants the
 * camera and registers media info for that file and the ring URI. launch waits for the ringtone,
 * since it is set after background work, and ringing is read from the vibrator.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.CallPrefs;

import handler.RingTask;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.dialog2.ReloadDialog;
import sorg.hallowen.alien.video.call.chat.R;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    private Application app;
    private File video;
    private Uri ring;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Files.copy(Paths.get("stubs/data/www/api/YOUR_API_KEY/app/59"), new File(app.getCacheDir(), "data.json").toPath());
        // The video file below is named with the same 2 as this position, and the answer test
        // expects the player to load that file.
        CallPrefs.setPosition(app, 2);
        app.getSharedPreferences(CallPrefs.PREFS, Context.MODE_PRIVATE).edit().putString("NAME_CALLING", "Zorg").apply();
        video = new File(app.getCacheDir(), "alien/video/2");
        video.getParentFile().mkdirs();
        // One byte is enough because ShadowMediaPlayer plays from the registered info, not the
        // file contents; the file only has to exist.
        Files.write(video.toPath(), new byte[]{1});
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        // The URI the screen is expected to give its Ringtone, compared below with the ringtone's
        // mUri field.
        ring = Uri.parse("android.resource://" + app.getPackageName() + "/2131755009");
        // Both sources share one info: 1000 ms long, prepared with no delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(video)), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), info);
    }

    /**
     * Registers cameras with ids "0" up to count - 1; with one camera the screen makes no preview,
     * with two it makes one.
     */
    private void addCameras(int count) {
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        for (int i = 0; i < count; i++) {
            shadowOf(manager).addCamera(String.valueOf(i), ShadowCameraCharacteristics.newCameraCharacteristics());
        }
    }

    private ActivityController<VideoView> launch() {
        ActivityController<VideoView> controller = Robolectric.buildActivity(VideoView.class).setup();
        // The ringtone is assigned asynchronously, so the test polls until it exists before
        // reading any call state.
        Await.until(() -> controller.get().ringtone != null);
        return controller;
    }

    // Robolectric's ring stream is muted and a stopped Ringtone can't replay here (no system
    // ringtone player), so ringing is read from the vibration that starts and stops with it.
    private boolean ringing(VideoView v) {
        return shadowOf(v.vibrator).isVibrating();
    }

    private void click(VideoView v, int id) {
        v.findViewById(id).performClick();
        // Idling runs the UI work the click posts before the assertions read it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ringsAnswersEndsAndRingsAgainThenCloses() throws Exception {
        addCameras(2);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A volume of 3 makes both the raise to maximum and the later restore visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivityController<VideoView> controller = launch();
        VideoView v = controller.get();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(ringing(v));
        // The interstitial shown on the incoming call clears its slot when dismissed.
        assertNull(v.interstitialPresenter.slot.interstitial);
        // mUri is a private field of Ringtone, so it is read by reflection.
        assertEquals(ring, ReflectionHelpers.getField(v.ringtone, "mUri"));
        assertNotNull(v.ringTimer);
        assertEquals("Zorg", v.nameLabel.getText().toString());
        View camera = v.cameraPreview.textureView;
        // While ringing, the preview sits in the full-screen frame; answering moves it into the
        // small frame.
        assertSame(v.findViewById(R.id.frame_surface_cam_full), camera.getParent());

        click(v, R.id.accept_incoming_video);
        assertFalse(ringing(v));
        assertEquals(View.VISIBLE, v.videoPlayer.getVisibility());
        assertEquals(Uri.fromFile(video).toString(), shadowOf(v.videoPlayer).getVideoURIString());
        assertSame(v.findViewById(R.id.frame_surface_cam), camera.getParent());

        // Ending the call shows the dim overlay with the restart message and hides the player.
        click(v, R.id.end_call_video);
        assertEquals(View.VISIBLE, v.dimOverlay.getVisibility());
        assertEquals(View.GONE, v.videoPlayer.getVisibility());
        assertEquals(app.getString(R.string.restart_call_on_messenger), v.statusLabel.getText().toString());

        // Redialing rings again and shows the answer button.
        click(v, R.id.rcall_video);
        assertTrue(ringing(v));
        assertEquals(View.VISIBLE, v.answerButton.getVisibility());

        click(v, R.id.cancel_re_call_video);
        assertTrue(v.isFinishing());
        // Destroying the screen puts the music stream back at the 3 set above.
        controller.pause().stop().destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void closedBeforeItsLoadSetTheFileRestoresVolume() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivityController<VideoView> controller = launch().pause().stop();
        // As when the screen closes before its background load sets the video file.
        controller.get().cachedVideoFile = null;
        controller.destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void withoutVideoFileRingsBehindLoadingDialog() throws Exception {
        // Without the file the screen still rings, but shows a ReloadDialog and never sets
        // answerButton.
        video.delete();
        VideoView v = launch().get();
        assertTrue(ringing(v));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReloadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(v.answerButton);
    }

    @Test
    public void pauseAndResumeKeepRingingOrPlaying() throws Exception {
        addCameras(2);
        ActivityController<VideoView> controller = launch();
        VideoView v = controller.get();
        // Pause stops ringing and resume starts it again; the preview stays in the full container.
        controller.pause();
        assertFalse(ringing(v));
        controller.resume();
        assertTrue(ringing(v));
        assertSame(v.fullCameraContainer, v.cameraPreview.textureView.getParent());

        click(v, R.id.accept_incoming_video);
        // Pausing during playback saves the position, 500 here, and resume plays again without
        // ringing, with the preview in the small container.
        v.videoPlayer.seekTo(500);
        controller.pause();
        assertEquals(500, v.savedPosition);
        controller.resume();
        assertFalse(ringing(v));
        assertTrue(v.videoPlayer.isPlaying());
        assertSame(v.smallCameraContainer, v.cameraPreview.textureView.getParent());
    }

    @Test
    public void noCameraPreviewWithOneCamera() throws Exception {
        // With one camera, both containers stay empty before and after answering.
        addCameras(1);
        VideoView v = launch().get();
        assertNull(v.cameraPreview);
        assertEquals(0, v.fullCameraContainer.getChildCount());
        click(v, R.id.accept_incoming_video);
        assertEquals(0, v.smallCameraContainer.getChildCount());
    }

    @Test
    public void declineAndVideoEndShowRestartPanel() throws Exception {
        VideoView v = launch().get();
        // Declining shows the same restart panel as ending a call, and answering a redial hides
        // it.
        click(v, R.id.end_incoming_video);
        assertEquals(View.VISIBLE, v.dimOverlay.getVisibility());
        assertFalse(ringing(v));
        click(v, R.id.rcall_video);
        click(v, R.id.accept_incoming_video);
        assertEquals(View.GONE, v.dimOverlay.getVisibility());
        // Calling the completion listener directly, with a null player, stands for the video
        // reaching its end.
        shadowOf(v.videoPlayer).getOnCompletionListener().onCompletion(null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, v.dimOverlay.getVisibility());
        assertEquals(3, v.callState);
    }

    @Test
    public void backIgnoredOnceAnsweredButEndsRinging() throws Exception {
        VideoView v = launch().get();
        click(v, R.id.accept_incoming_video);
        // Back is ignored while a call is answered, but while ringing it stops the ring and
        // finishes the screen.
        v.onBackPressed();
        assertFalse(v.isFinishing());
        click(v, R.id.end_call_video);
        click(v, R.id.rcall_video);
        v.onBackPressed();
        assertFalse(ringing(v));
        assertTrue(v.isFinishing());
        // Its ring timer stopped too: a live one would later cancel the next call's vibration.
        assertThrows(IllegalStateException.class, () -> v.ringTimer.schedule(new RingTask(v, 1), 0));
    }
}
