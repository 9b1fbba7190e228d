package app.view.handler;

import com.quabenex.app.chat.call.video.fake.chat.view.SplashView;

/**
 *  View holder for the splash view of an app,
 *  providing a reference to the SplashView instance.
 */
public final class SplashViewHolder {

    /**
     * Passed to the consent form as its dismiss target so the form can reach the splash activity.
     */
    public final SplashView splashView;

    public SplashViewHolder(SplashView splashView) {
        this.splashView = splashView;
    }

}
