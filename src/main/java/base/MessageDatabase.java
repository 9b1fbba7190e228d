package base;

import fullscreen.FullScreenAd;

/**
 * Despite the name, the full-screen ad slot of a screen: the loaded interstitial (null when none
 * is loaded or it was dismissed) and the screen that shows it.
 */
public class MessageDatabase {
    public FullScreenAd callback;
    public final BaseActivity activity;

    public MessageDatabase(BaseActivity activity) {
        this.activity = activity;
    }
}
