// Stand-in for the ad SDK's full-screen (interstitial) ad. There is no ad network here, so a
// request never fills and there is never an ad to show.
package com.adsdk;

import android.app.Activity;

public class InterstitialAd {

    public InterstitialAd(Activity activity) {
    }

    /** Requests an ad; with no ad network none arrives. */
    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad once; without one nothing is shown. */
    public void show() {
    }
}
