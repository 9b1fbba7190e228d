/*
 * Drives an incoming video call screen. onCreate saves the current music volume and raises it to
 * the maximum, initialises ads, shows a progress HUD and hands loading to a LoadTask on one
 * background thread with a main-looper Handler. It then publishes this instance through the static
 * GameView.videoView. The int callState, mapped by CallStateHelper.toState, decides what onPause
 * and onResume do: state 0 stops or restarts the ringtone, vibration and camera preview, while
 * state 1 saves or restores the video position and the camera view. restartCall switches to the
 * ended layout, and onDestroy restores the volume and releases the static reference.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseActivity;
import ads.InterstitialPresenter;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.widget.CircleButton;
import com.quabenex.app.chat.call.video.fake.chat.widget.CircleImageView;
import com.quabenex.app.chat.call.video.fake.chat.widget.VideoViewCustom;

import handler.AdInitListener;
import handler.RingTask;

import task.LoadTask;

import loading.ProgressHud;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import state.CallStateHelper;

import ads.AdHandler;

import model.AppInfo;

import camera.CameraController;

import sorg.hallowen.alien.video.call.chat.R;

public class VideoView extends BaseActivity {
    public int answerCallDelayMs = 800;
    public int playVibrateDurationMs = 400;
    // Usable screen width and height in pixels (VideoViewTask sizes the video with them).
    public int screenWidth;
    public int screenHeight;

    public InterstitialPresenter interstitialPresenter;
    public File cachedVideoFile;
    public AdHandler adHandler;
    public ArrayList appAdList;
    public AudioManager audioManager;
    public String admobBannerId;
    public String admobInterstitialId;
    public CircleButton declineButton;
    public CircleButton answerButton;
    public CircleButton closeCallButton;
    public CircleButton callAgainButton;
    public CircleButton endCallButton;
    public CircleImageView avatarView;
    public ProgressHud progressDialog;
    public CameraController cameraPreview;
    public FrameLayout bannerContainer;
    /**
     * While true, onBackPressed ignores the back key. restartCall sets it back to false.
     */
    public boolean callEnded;
    public FrameLayout videoContainer;
    public VideoViewCustom videoPlayer;
    public TextView nameLabel;
    public FrameLayout fullCameraContainer;
    public FrameLayout smallCameraContainer;
    /**
     * Playback position captured in onPause for state 1. A value of 0 makes onResume skip the seek
     * and restart.
     */
    public int savedPosition = 0;
    /**
     * Music stream volume from before onCreate raised it; onDestroy writes it back.
     */
    public int savedVolume;
    public View dimOverlay;
    public Ringtone ringtone;
    public Timer ringTimer;
    public TextView statusLabel;
    /**
     * Raw state value. 0 makes onPause and onResume skip their call handling, restartCall sets 3,
     * and other values go through CallStateHelper.toState.
     */
    public int callState;
    public Vibrator vibrator;

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Resolves the cached video file and, when the selected file index is 0 and the file is missing,
     * hands it the crypto key from the config.
     * @param videoObj config object from the JSON data
     */
    public final void cacheVideoKey(JSONObject videoObj) {
        // For a file index of 5 the path is <cacheDir>/alien/video/5. Only index 0 goes on to
        // create the directory and start a download.
        File rootCacheDir = new File(getCacheDir() + "/alien/video");
        cachedVideoFile = new File(rootCacheDir.getPath(), String.valueOf(CallPrefs.getFileIndex(VideoView.this)));
        if (CallPrefs.getFileIndex(VideoView.this) == 0) {
            try {
                if (!rootCacheDir.exists()) {
                    rootCacheDir.mkdirs();
                }
                // The download starts only when the file is missing and the config carries a
                // non-empty crypto_key, so this method never fetches an existing cached file
                // again.
                if (!cachedVideoFile.exists() && videoObj.has("crypto_key")) {
                    String cryptoKey = videoObj.getString("crypto_key");
                    if (!cryptoKey.isEmpty()) {
                        content.ContentFiles.download(this, cachedVideoFile, cryptoKey);
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The volume is read and raised before super.onCreate, and savedVolume keeps the earlier
        // level. Flag 0 changes the volume without showing the system volume UI.
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.video_call_layout);

        MobileAds.initialize(this, new AdInitListener(4));

        if (progressDialog == null) {
            ProgressHud progressHud = new ProgressHud(this);
            progressHud.init();
            progressHud.setTitle(getString(R.string.please_wait));
            progressHud.setMessage(getString(R.string.load_data));
            progressHud.setCancelable();
            progressHud.setStyle(2);
            progressHud.setAlpha(0.5F);
            progressDialog = progressHud;
        }

        // Init
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The Handler gives LoadTask, which runs on the executor's worker thread, a handle to the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        executor.execute(new LoadTask(VideoView.this, 7, handler));
        // shutdown only stops the executor from accepting more work. The queued LoadTask still
        // runs, and the worker thread ends after it.
        executor.shutdown();
        // GameView.videoView points at this instance until onDestroy clears it.
        GameView.videoView = VideoView.this;
    }

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        // The reference is cleared only if it still points here, so a newer VideoView that has
        // already replaced it is not unset.
        if (GameView.videoView == this) {
            GameView.videoView = null;
        }
        // The camera is stopped only when a video file was resolved, the same guard onPause and
        // onResume use.
        if (cachedVideoFile != null) {
            if (cameraPreview != null) {
                cameraPreview.stop();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // After the call has ended the back key does nothing. Otherwise ringing stops before the
        // activity closes.
        if (!callEnded) {
            stopRinging();
            super.onBackPressed();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onPause() {
        // Nothing happens for callState 0 or when no video file was resolved; otherwise the mapped
        // state picks the branch.
        if (cachedVideoFile != null && callState != 0) {
            switch (CallStateHelper.toState(callState)) {
                // In state 0 the camera, ringtone and vibration stop, and both camera containers
                // are emptied.
                case 0:
                    if (cameraPreview != null) {
                        cameraPreview.stop();
                    }
                    stopRinging();
                    if (fullCameraContainer != null) {
                        fullCameraContainer.removeAllViews();
                    }
                    if (smallCameraContainer != null) {
                        smallCameraContainer.removeAllViews();
                    }
                    break;
                // In state 1 the position is saved before pausing so onResume can continue from
                // it. For example, a pause at 12000 resumes with seekTo(12000).
                case 1:
                    if (cameraPreview != null) {
                        cameraPreview.stop();
                    }
                    if (fullCameraContainer != null) {
                        fullCameraContainer.removeAllViews();
                    }
                    if (smallCameraContainer != null) {
                        smallCameraContainer.removeAllViews();
                    }
                    if (videoPlayer != null) {
                        savedPosition = videoPlayer.getCurrentPosition();
                        videoPlayer.pause();
                    }
                    break;
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (cachedVideoFile != null && callState != 0) {
            switch (CallStateHelper.toState(callState)) {
                // State 0 restarts the ringing and the camera preview that onPause stopped.
                case 0:
                    startRinging();
                    if (cameraPreview != null) {
                        cameraPreview.startPreview();
                    }
                    break;
                case 1:
                    if (cameraPreview != null) {
                        cameraPreview.stop();
                        // Moves the camera texture back into the small inset container
                        cameraPreview.previewContainer.removeAllViews();
                        TextureView textureView = cameraPreview.textureView;
                        // The surface listener is set again before the TextureView is re-added, so
                        // it is in place when the view receives its surface.
                        textureView.setSurfaceTextureListener(cameraPreview.surfaceListener);
                        cameraPreview.overlayContainer.addView(textureView);
                    }
                    // A saved position of 0 leaves the player untouched.
                    if (videoPlayer != null && savedPosition > 0) {
                        videoPlayer.seekTo(savedPosition);
                        videoPlayer.start();
                    }
                    break;
            }
        }
        super.onResume();
    }

    public final void parseAdConfig(JSONObject appConfig) {
        Object namesArr;
        try {
            // network holds a comma list such as admob,apps. The entries are compared exactly, so
            // " apps" with a leading space would not match.
            if (appConfig.has("network")) {
                namesArr = new ArrayList(Arrays.asList(appConfig.getString("network").split(",")));
                if (((List) namesArr).contains("admob")) {
                    if (appConfig.has("admob_banner")) {
                        admobBannerId = appConfig.getString("admob_banner");
                    }
                    if (appConfig.has("admob_intersial")) {
                        admobInterstitialId = appConfig.getString("admob_intersial");
                    }
                }
                if (((List) namesArr).contains("apps") &&
                        appConfig.has("json_apps_ads")) {
                    // Apps are separated by ",," and each app's two fields by ",". For "Foo
                    // Bar,abc,,Baz,def" the loop adds AppInfo("abc","FooBar") and
                    // AppInfo("def","Baz"), after all whitespace is removed.
                    String[] appsArr = appConfig.getString("json_apps_ads").split(",,");
                    StringBuilder appName;
                    StringBuilder appUrl = new StringBuilder();
                    appAdList = new ArrayList();

                    for (String anAppsArr : appsArr) {
                        // Empty pieces, such as the one from a leading ",,", are skipped. A piece
                        // without a comma throws, and the catch below keeps the apps added so far.
                        if (!anAppsArr.isEmpty()) {
                            String[] appProperties = anAppsArr.split(",");
                            appUrl.append(appProperties[1].replaceAll("\\s+", ""));
                            appName = new StringBuilder();
                            appName.append(appProperties[0].replaceAll("\\s+", ""));
                            appAdList.add(new AppInfo(appUrl.toString(), appName.toString()));
                            appUrl.setLength(0);
                            appName.setLength(0);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only a VISIBLE view becomes GONE; an INVISIBLE view is left as it is.
     */
    public final void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only a GONE view becomes VISIBLE; an INVISIBLE view stays hidden.
     */
    public final void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * stopRinging runs first so that a repeated call does not stack a second timer or vibration.
     * vibrator and ringtone must already be set, since they are used without null checks.
     */
    public final void startRinging() {
        stopRinging();
        // The pattern waits 0 ms, vibrates for 100 ms and pauses for 1000 ms. Repeat index 0 loops
        // it until it is cancelled.
        vibrator.vibrate(new long[]{0, 100, 1000}, 0);
        ringtone.play();

        ringTimer = new Timer();
        // RingTask first runs 1000 ms after start, then every 1000 ms on the timer's own thread.
        ringTimer.scheduleAtFixedRate(new RingTask(this, 1), 1000, 1000);
    }

    public final void stopRinging() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
        if (ringTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startRinging creates a new
            // one each time.
            ringTimer.cancel();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    /**
     * Moves to the ended layout. callState becomes 3, ringing stops, the call buttons and video
     * are hidden, the close and call-again buttons and the caller details are shown, and both
     * camera containers are emptied.
     */
    public final void restartCall() {
        callEnded = false;
        callState = 3;
        stopRinging();

        hideView(declineButton);
        hideView(answerButton);
        hideView(endCallButton);
        hideView(videoContainer);
        hideView(videoPlayer);
        hideView(declineButton);
        hideView(smallCameraContainer);
        smallCameraContainer.removeAllViews();
        showView(closeCallButton);
        showView(callAgainButton);
        showView(avatarView);
        showView(nameLabel);
        showView(statusLabel);
        statusLabel.setText(R.string.restart_call_on_messenger);
        showView(dimOverlay);
        showView(fullCameraContainer);
        fullCameraContainer.removeAllViews();
        hideView(bannerContainer);

        // Without a presenter, the ended screen appears with no interstitial.
        if (interstitialPresenter != null) {
            interstitialPresenter.showAndLoadNext();
        }
    }

}
