/*
 * Dialog dismiss listener that AppDialog's full-screen list constructor attaches, so closing that
 * dialog resumes the owning activity's camera preview or music.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import base.BaseActivity;

import camera.CameraController;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

/**
 * Resumes the camera preview or music of the owning screen once the dialog closes, mirroring
 * DismissAction.onAdDismissedFullScreenContent.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Stored as a plain Context. The instanceof checks in onDismiss pick the resume action, and an
     * activity that is neither a VideoView nor a ChatView gets nothing.
     */
    public final Context context;

    public DismissListener(BaseActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Context context = this.context;
        if (context instanceof VideoView) {
            CameraController cameraPreview = ((VideoView) context).cameraPreview;
            if (cameraPreview != null) {
                cameraPreview.resume();
            }
        } else if ((context instanceof ChatView) && audio.Music.isOn) {
            ((ChatView) context).resumeMusic();
        }
    }
}
