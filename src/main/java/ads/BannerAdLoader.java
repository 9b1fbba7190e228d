package ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import builder.RequestBuilder;
import request.AdRequest;

/** Banner of the video screen: an AdView for adUnitId loaded into the container (layout_adView). */
public final class BannerAdLoader implements AdHandler {
    public final VideoView activity;
    public final FrameLayout container;
    /**
     * Must be set before loadAd, which reads it on every call.
     */
    public String adUnitId;
    public AdView adView;

    public BannerAdLoader(VideoView activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void loadAd() {
        // One banner per container: a reload replaces the previous one.
        container.removeAllViews();
        // A fresh AdView per load, since an AdView's ad unit id can be set only once.
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        container.addView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Built with the same RequestBuilder argument as InterstitialPresenter's requests.
        adView.loadAd(new AdRequest(new RequestBuilder(18)));
    }
}
