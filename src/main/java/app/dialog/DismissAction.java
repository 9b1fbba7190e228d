package app.dialog;

import base.BaseActivity;
import base.MessageDatabase;

import camera.CameraController;

import com.google.android.gms.internal.ads.z11;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import content.ContentHolder;

/**
 * Built by CallbackHolder.handleAd with the holder that created it, so kind always matches that
 * holder's callback value and the casts below line up.
 */
public final class DismissAction extends com.bumptech.glide.c_2 {
    public final z11 holder;
    public final int kind;

    public DismissAction(z11 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Kind 0 works on a MessageDatabase, any other kind on a ContentHolder.
    @Override
    public final void r() {
        // Both branches resume what the dialog paused, then clear the stored ad so the target no
        // longer holds a shown ad.
        int kind = this.kind;
        z11 holder = this.holder;
        switch (kind) {
            case 0:
                CallbackHolder callbackHolder = (CallbackHolder) holder;
                Object target = callbackHolder.target;
                BaseActivity context = (BaseActivity) ((MessageDatabase) target).activity;
                // A VideoView may have no camera preview yet, so the resume is guarded; ChatView
                // music resumes only while the shared flag Music.isOn is set.
                if (context instanceof VideoView) {
                    CameraController cameraPreview = ((VideoView) context).cameraPreview;
                    if (cameraPreview != null) {
                        cameraPreview.resume();
                    }
                } else if (context instanceof ChatView && audio.Music.isOn) {
                    ((ChatView) context).resumeMusic();
                }
                ((MessageDatabase) target).callback = null;
                // Clearing callback after resuming means a later show sees no stale ad.
                break;
            default:
                CallbackHolder callbackHolder2 = (CallbackHolder) holder;
                Object target2 = callbackHolder2.target;
                BaseActivity context2 = (BaseActivity) ((ContentHolder) target2).activity;
                if (context2 instanceof VideoView) {
                    CameraController cameraPreview2 = ((VideoView) context2).cameraPreview;
                    if (cameraPreview2 != null) {
                        cameraPreview2.resume();
                    }
                } else if (context2 instanceof ChatView && audio.Music.isOn) {
                    ((ChatView) context2).resumeMusic();
                }
                ((ContentHolder) target2).callback = null;
                break;
        }
    }

    /**
     * Dismissed without the normal path: only drop the stored ad, resume nothing.
     */
    @Override
    public final void s() {
        z11 holder = this.holder;
        switch (this.kind) {
            case 0:
                ((MessageDatabase) ((CallbackHolder) holder).target).callback = null;
                break;
            default:
                ((ContentHolder) ((CallbackHolder) holder).target).callback = null;
                break;
        }
    }

    /**
     * Intentionally empty; nothing to do for this event.
     */
    @Override
    public final void t() {
    }
}
