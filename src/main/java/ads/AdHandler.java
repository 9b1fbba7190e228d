package ads;

/** A screen's banner ad: loads its ad into the screen's ad container. */
public interface AdHandler {
    /**
     * Implementations may be called again; BannerAdLoader then replaces its earlier banner.
     */
    void loadAd();
}
