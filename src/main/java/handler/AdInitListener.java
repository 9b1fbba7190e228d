package handler;

import com.google.android.gms.ads.OnInitializationCompleteListener;

/**
 * The MobileAds initialisation listener of every screen; source tells which screen asked (0 call,
 * 3 menu, 4 video, 5 wallpaper). The screens load their ads themselves, so completion needs no work.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final int source;

    public AdInitListener(int source) {
        this.source = source;
    }

    @Override
    public final void onInitializationComplete() {
        // Nothing waits on initialisation: loads made before it completes are queued by the SDK.
    }
}
