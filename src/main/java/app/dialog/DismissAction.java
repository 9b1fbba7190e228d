/*
 * Full-screen ad callback that CallbackHolder.handleAd attaches to each interstitial it loads.
 * Kind 0 works on the AdSlot held by the CallbackHolder, and any other kind on its ContentHolder.
 * When the ad is dismissed, the owning activity gets back its camera preview if it is a VideoView,
 * or its music if it is a ChatView. The stored interstitial is then cleared. A failed show only
 * clears it.
 */
package app.dialog;

import base.BaseActivity;
import base.AdSlot;

import camera.CameraController;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import content.ContentHolder;

public final class DismissAction extends FullScreenContentCallback {
    /**
     * Typed as the base AdLoadCallback, but every method casts it to CallbackHolder, so only a
     * CallbackHolder may be passed in.
     */
    public final AdLoadCallback holder;
    public final int kind;

    public DismissAction(AdLoadCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Kind 0 works on an AdSlot, any other kind on a ContentHolder.
    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        AdLoadCallback holder = this.holder;
        switch (kind) {
            case 0:
                // The activity is read from the target when the ad is dismissed, through the same
                // CallbackHolder that stored the ad.
                CallbackHolder callbackHolder = (CallbackHolder) holder;
                Object target = callbackHolder.target;
                BaseActivity context = (BaseActivity) ((AdSlot) target).activity;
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
                ((AdSlot) target).interstitial = null;
                // Clearing interstitial after resuming means a later show sees no stale ad.
                break;
            // Same steps as kind 0 with a ContentHolder target; no fallback dialog is built here,
            // unlike CallbackHolder's load-failure path.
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
                ((ContentHolder) target2).interstitial = null;
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        AdLoadCallback holder = this.holder;
        // Only the stored ad is cleared; the camera preview and music are left as they are.
        switch (this.kind) {
            case 0:
                ((AdSlot) ((CallbackHolder) holder).target).interstitial = null;
                break;
            default:
                ((ContentHolder) ((CallbackHolder) holder).target).interstitial = null;
                break;
        }
    }

    /**
     * Left empty: only dismissal and failure change any state.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
