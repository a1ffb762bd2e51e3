package unnamed;

import java.util.Vector;

/**
 * Stand-in for the ad network SDK's call-back: the SDK is not shipped with
 * this project (see README). An ad loader calls it when an ad arrives or not.
 */
public interface PromoListener {

    /**
     * An ad arrived: element 0 is the banner Image, element 1 the String URL
     * that it opens.
     */
    void setAds(Vector ads);

    /**
     * No ad: back to the app's own banner.
     */
    void resetAds();
}
