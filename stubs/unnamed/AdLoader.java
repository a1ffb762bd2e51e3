package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad network SDK's ad loader: the SDK is not shipped with
 * this project (see README). It serves no ad: every load tells its listener
 * so, and the app keeps its own banner.
 */
public final class AdLoader {

    private final PromoListener listener;

    public AdLoader(MIDlet midlet, String appId, int width, int height, PromoListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.resetAds();
    }
}
