// Stand-in for the ad SDK's rewarded video ad. There is no ad network here, so a request never
// fills: no ad is shown and no reward is ever earned.
package com.adsdk;

import android.app.Activity;

public class RewardedAd {

    /** Called when the user has watched the ad to the end and earned the reward. */
    public interface OnRewardListener {
        void onRewarded();
    }

    public RewardedAd(Activity activity) {
    }

    /** Requests an ad; with no ad network none arrives. */
    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad once; the listener hears of the reward only when a shown ad ends. */
    public void show(OnRewardListener listener) {
    }
}
