/*
 * Runs one step of the call screen on the activity it holds, chosen by the action number. Step 0
 * sets up the ringtone, vibrator, views, click handlers, screen size, ads and camera. Step 1 shows
 * the incoming-call layout, 2 shows the active call and plays the cached video, and any other
 * number stops the video and restarts the call. Steps are started through runOnUiThread by the
 * listeners in this package and by step 0 itself. Steps 1 and 2 use the view fields that step 0
 * fills, and callState and callEnded record which layout is up.
 */
package app.view.handler;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import ads.InterstitialPresenter;

import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;
import com.quabenex.app.chat.call.video.fake.chat.widget.VideoViewCustom;

import java.io.File;

import ads.BannerAdLoader;
import sorg.hallowen.alien.video.call.chat.R;
import camera.CameraController;
import app.dialog2.ReloadDialog;

/**
 *  Video call management task
 */

public final class VideoViewTask implements Runnable {

    // Action type for task execution
    public final int action;
    public final VideoView videoView;

    /**
     * action is final, so each task always runs the same branch of run.
     */
    public VideoViewTask(VideoView videoView, int action) {
        this.action = action;
        this.videoView = videoView;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                // Initialize video playback and UI components
                boolean fileExists = false;
                // fileExists stays false when no cached file is set, which sends setup to the
                // branch that only rings and shows the reload dialog.
                if (this.videoView.cachedVideoFile != null) {
                    fileExists = this.videoView.cachedVideoFile.exists();
                }

                // The ringtone URI uses the android.resource scheme, built from the package name
                // and a fixed resource number.
                Uri ringtoneUri = Uri.parse("android.resource://" + videoView.getPackageName() + "/2131755009");
                videoView.ringtone = RingtoneManager.getRingtone(videoView, ringtoneUri);
                // API 31 and above gets the vibrator from VibratorManager; older versions look up
                // VIBRATOR_SERVICE directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    VibratorManager vibratorManager = (VibratorManager) videoView.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                    videoView.vibrator = vibratorManager.getDefaultVibrator();
                } else {
                     videoView.vibrator = (Vibrator) videoView.getSystemService(Context.VIBRATOR_SERVICE);
                }

                // View lookups happen only when the video file exists; steps 1 and 2 rely on the
                // fields set here.
                if (fileExists) {
                    videoView.bannerContainer = videoView.findViewById(R.id.layout_adView);
                    videoView.answerButton = videoView.findViewById(R.id.accept_incoming_video);
                    videoView.declineButton = videoView.findViewById(R.id.end_incoming_video);
                    videoView.closeCallButton = videoView.findViewById(R.id.cancel_re_call_video);
                    videoView.callAgainButton = videoView.findViewById(R.id.rcall_video);
                    videoView.endCallButton = videoView.findViewById(R.id.end_call_video);
                    videoView.avatarView = videoView.findViewById(R.id.image_caracter_video);
                    videoView.nameLabel = videoView.findViewById(R.id.name_caracter_video);
                    // The caller name read through CallPrefs is put on the label once, during
                    // setup.
                    String name = CallPrefs.getCallerName(videoView);
                    videoView.nameLabel.setText(name);
                    videoView.statusLabel = videoView.findViewById(R.id.message_calling_video);
                    videoView.fullCameraContainer = videoView.findViewById(R.id.frame_surface_cam_full);
                    videoView.smallCameraContainer = videoView.findViewById(R.id.frame_surface_cam);
                    videoView.videoContainer = videoView.findViewById(R.id.frame_video_play);
                    videoView.videoPlayer = videoView.findViewById(R.id.video_play);
                    videoView.dimOverlay = videoView.findViewById(R.id.blur_view_video);
                    // Every call view starts hidden; step 1 then shows the incoming-call subset.
                    videoView.hideView(videoView.answerButton);
                    videoView.hideView(videoView.declineButton);
                    videoView.hideView(videoView.avatarView);
                    videoView.hideView(videoView.nameLabel);
                    videoView.hideView(videoView.statusLabel);
                    videoView.hideView(videoView.dimOverlay);
                    videoView.hideView(videoView.fullCameraContainer);
                    videoView.hideView(videoView.endCallButton);
                    videoView.hideView(videoView.videoContainer);
                    videoView.hideView(videoView.videoPlayer);
                    videoView.hideView(videoView.smallCameraContainer);
                    videoView.hideView(videoView.closeCallButton);
                    videoView.hideView(videoView.callAgainButton);
                    // The button actions map to steps as follows: answer posts step 2, decline
                    // posts step 3, close finishes the activity, call-again posts step 1 and end
                    // call runs restartCall.
                    videoView.answerButton.setOnClickListener(new VideoViewClickListener(videoView, 0));
                    videoView.declineButton.setOnClickListener(new VideoViewClickListener(videoView, 1));
                    videoView.closeCallButton.setOnClickListener(new VideoViewClickListener(videoView, 2));
                    videoView.callAgainButton.setOnClickListener(new VideoViewClickListener(videoView, 3));
                    videoView.endCallButton.setOnClickListener(new VideoViewClickListener(videoView, 4));
                    // On API 30 and above, the usable size is the window bounds minus the system
                    // bar insets, whether or not the bars are visible. For example, a 1080 by 2400
                    // window with no side insets, 80 on top and 120 at the bottom gives 1080 by
                    // 2200.
                    if (Build.VERSION.SDK_INT >= 30) {
                        WindowMetrics windowMetrics = videoView.getWindowManager().getCurrentWindowMetrics();
                        Rect bounds = windowMetrics.getBounds();
                        WindowInsets windowInsets = windowMetrics.getWindowInsets();
                        Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                        int insetL = insets.left;
                        int insetR = insets.right;
                        int width = bounds.width() - insetL - insetR;
                        // These two fields hold the usable width and height in
                        // pixels; action 2 sizes the video surface with them.
                        videoView.screenWidth = width;
                        int insetT2 = insets.top;
                        int insetB2= insets.bottom;
                        videoView.screenHeight = bounds.height() - insetT2 - insetB2;

                    } else {
                        // Older versions take widthPixels and heightPixels from the default
                        // display's metrics, with no inset subtraction.
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        videoView.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        videoView.screenWidth = displayMetrics.widthPixels;
                        videoView.screenHeight = displayMetrics.heightPixels;
                    }

                    // The interstitial presenter and the banner loader are each created and told
                    // to load only when their field is still null, so running step 0 again keeps
                    // the existing ones.
                    if (videoView.interstitialPresenter == null) {
                        InterstitialPresenter adPresenter = new InterstitialPresenter(videoView, videoView.progressDialog);
                        videoView.interstitialPresenter = adPresenter;
                        adPresenter.adUnitId = videoView.admobInterstitialId;
                        adPresenter.appAds = videoView.appAdList;
                        adPresenter.load();
                    }

                    if (videoView.adHandler == null) {
                        // Initialize banner ad handler
                        BannerAdLoader bannerAdLoader = new BannerAdLoader(videoView, videoView.bannerContainer);
                        videoView.adHandler = bannerAdLoader;
                        bannerAdLoader.adUnitId = videoView.admobBannerId;
                        bannerAdLoader.loadAd();
                    }
                    // When this already runs on the UI thread, runOnUiThread executes step 1 at
                    // once, so step 1 sees cameraPreview as it was before the camera check below.
                    videoView.runOnUiThread(new VideoViewTask(videoView, 1));

                    boolean hasCamera = false;
                    // A controller is created only when the device reports the camera feature and
                    // lists more than one camera id. With one id, or when listing throws
                    // CameraAccessException, cameraPreview keeps its old value.
                    if (videoView.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                        try {
                            CameraManager cameraManager = (CameraManager) videoView.getSystemService(Context.CAMERA_SERVICE);
                            if (cameraManager.getCameraIdList().length > 1) {
                                hasCamera = true;
                            }
                        } catch (CameraAccessException ignored) {
                              }

                        if (hasCamera) {
                            videoView.cameraPreview = new CameraController(videoView, videoView.fullCameraContainer, videoView.smallCameraContainer);
                        }
                    }

                    videoView.startRinging();
                } else {
                    // Without the cached file, the screen still rings but shows the reload dialog
                    // full screen over a transparent background instead of the call views.
                    videoView.startRinging();
                    Dialog progressDialog = new ReloadDialog(videoView);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    progressDialog.show();

                }

                return;

            case 1:
                // Display incoming call screen with accept/decline options
                this.videoView.callEnded = false;
                // callEnded false with callState 1 marks the incoming layout; step 2 sets them to
                // true and 2.
                this.videoView.callState = 1;
                videoView.showView(this.videoView.answerButton);
                videoView.showView(this.videoView.declineButton);
                videoView.showView(this.videoView.avatarView);
                videoView.showView(this.videoView.nameLabel);
                videoView.showView(this.videoView.statusLabel);
                // Set incoming call status text
                String callText = videoView.getResources().getString(R.string.incoming_call);
                this.videoView.statusLabel.setText(callText);
                videoView.showView(this.videoView.dimOverlay);
                videoView.showView(this.videoView.fullCameraContainer);
                // Both camera containers are emptied of child views; the full one stays visible
                // and the small one is hidden.
                this.videoView.fullCameraContainer.removeAllViews();
                videoView.hideView(this.videoView.endCallButton);
                videoView.hideView(this.videoView.videoContainer);
                videoView.hideView(this.videoView.videoPlayer);
                videoView.hideView(this.videoView.smallCameraContainer);
                this.videoView.smallCameraContainer.removeAllViews();
                videoView.hideView(this.videoView.closeCallButton);
                videoView.hideView(this.videoView.callAgainButton);
                // Ringing starts every time this step runs, including when call-again posts it.
                this.videoView.startRinging();
                // Start the camera preview
                if (this.videoView.cameraPreview != null) {
                    CameraController cameraPreviewHelper = this.videoView.cameraPreview;
                    cameraPreviewHelper.startPreview();
                }
                // Trigger the ad presenter
                if (this.videoView.interstitialPresenter != null) {
                    // The interstitial is shown each time the incoming layout appears, if a
                    // presenter exists.
                    InterstitialPresenter adPresenter = this.videoView.interstitialPresenter;
                    adPresenter.show();
                }
                // Show bottom panel
                if (this.videoView.bannerContainer.getVisibility() == View.GONE) {
                    // Only a GONE banner container is made visible; an INVISIBLE one is left as it
                    // is.
                    this.videoView.bannerContainer.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                // Display active video call screen
                this.videoView.callEnded = true;
                this.videoView.callState = 2;
                // Ringing stops before the layout switches to the active call.
                this.videoView.stopRinging();
                videoView.hideView(this.videoView.answerButton);
                videoView.hideView(this.videoView.declineButton);
                videoView.hideView(this.videoView.avatarView);
                videoView.hideView(this.videoView.nameLabel);
                videoView.hideView(this.videoView.statusLabel);
                videoView.hideView(this.videoView.dimOverlay);
                videoView.hideView(this.videoView.fullCameraContainer);
                this.videoView.fullCameraContainer.removeAllViews();
                videoView.showView(this.videoView.endCallButton);
                videoView.showView(this.videoView.videoContainer);
                videoView.showView(this.videoView.videoPlayer);
                videoView.showView(this.videoView.smallCameraContainer);
                this.videoView.smallCameraContainer.removeAllViews();
                videoView.hideView(this.videoView.closeCallButton);
                videoView.hideView(this.videoView.callAgainButton);
                // Playback starts only when the player is not already playing and a cached file is
                // set, so repeating step 2 during playback does not restart the video.
                if (this.videoView.videoPlayer != null && !this.videoView.videoPlayer.isPlaying() && this.videoView.cachedVideoFile != null) {
                    this.videoView.videoPlayer.setVideoURI(Uri.fromFile(this.videoView.cachedVideoFile));
                    VideoViewCustom videoViewCustom = this.videoView.videoPlayer;
                    // The size saved in step 0 goes to both the custom view and its surface
                    // holder, fixing the surface at the usable screen size.
                    videoViewCustom.videoHeight = this.videoView.screenHeight;
                    videoViewCustom.videoWidth = this.videoView.screenWidth;
                    videoViewCustom.getHolder().setFixedSize(this.videoView.screenWidth, this.videoView.screenHeight);
                    this.videoView.videoPlayer.start();
                    // The completion listener is attached after start; when the video ends, it
                    // posts the restart step.
                    this.videoView.videoPlayer.setOnCompletionListener(new VideoCompletionListener(videoView));
                }

                if (this.videoView.cameraPreview != null) {
                    CameraController cameraPreviewHelper2 = this.videoView.cameraPreview;
                    // The camera device is closed and its field nulled, and the texture view then
                    // moves from the preview container to the overlay container. The surface
                    // listener is set again so it reacts when the moved view's surface becomes
                    // available.
                    CameraDevice cameraDevice = cameraPreviewHelper2.cameraDevice;
                    if (cameraDevice != null) {
                        cameraDevice.close();
                        cameraPreviewHelper2.cameraDevice = null;
                    }

                    cameraPreviewHelper2.previewContainer.removeAllViews();
                    TextureView textureView = cameraPreviewHelper2.textureView;
                    textureView.setSurfaceTextureListener(cameraPreviewHelper2.surfaceListener);
                    cameraPreviewHelper2.overlayContainer.addView(textureView);
                }

                return;

            // Any action other than 0, 1 and 2 lands here; a playing video is suspended before
            // restartCall so it does not keep running under the new call.
            default:
                // Stop video when call restarts
                if (this.videoView.videoPlayer != null && this.videoView.videoPlayer.isPlaying()) {
                    this.videoView.videoPlayer.suspend();
                }
                videoView.restartCall();

        }
    }
}
