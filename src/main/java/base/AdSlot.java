package base;

import fullscreen.FullScreenAd;

/**
 * The full-screen ad slot of a screen: the loaded interstitial (null when none is loaded or it
 * was dismissed) and the screen that shows it.
 */
public class AdSlot {
    /**
     * show() checks this first; when it is null, the app list or nothing is shown.
     */
    public FullScreenAd interstitial;
    public final BaseActivity activity;

    public AdSlot(BaseActivity activity) {
        this.activity = activity;
    }
}
