package com.talmebex.maestro.resource;

import android.view.View;

import com.adsdk.AdView;
import com.adsdk.InterstitialAd;
import com.adsdk.RewardedAd;
import com.talmebex.maestro.main.MainActivity;

/**
 * Holds the banner, the interstitial and the rewarded ad. Ads are shown only while m.isAdVisible
 * (set by showAd, cleared by removeAd and by an ad-free licence).
 */
public class MAd {
    private MainActivity m;
    public AdView adBanner;
    private InterstitialAd adInterstitial;
    public RewardedAd adReward;

    public MAd(MainActivity m) {
        this.m = m;
        // The banner is added to the screen in setViews but stays hidden until showBanner.
        adBanner = new AdView(m);
        adBanner.setVisibility(View.GONE);
        adInterstitial = new InterstitialAd(m);
        adReward = new RewardedAd(m);
    }

    public void loadBannerAd() {
        adBanner.loadAd();
    }

    public void loadInterstitialAd() {
        // Loads only when nothing is loaded, so repeated calls keep an ad that is ready.
        if (!adInterstitial.isLoaded()) adInterstitial.loadAd();
    }

    public void loadRewardAd() {
        if (!adReward.isLoaded()) adReward.loadAd();
    }

    public void showBanner() {
        // Only showing is gated by isAdVisible; hideBanner always hides.
        if (m.isAdVisible) adBanner.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        adBanner.setVisibility(View.GONE);
    }

    public void showInterstitial() {
        if (m.isAdVisible && adInterstitial.isLoaded()) adInterstitial.show();
    }

    /**
     * type 0: ten concert tickets, granted by the server (REWARD_TICKET, then setRewarded).
     * type 2: no banner or pop-up ad until the app restarts.
     */
    public void showReward(final int type) {
        // With nothing loaded there is only a toast: no listener is registered and no reward can
        // follow.
        if (!adReward.isLoaded()) {
            m.showToast(MText.THERE_IS_NO_AD_AVAILABLE_NOW);
            return;
        }
        adReward.show(new RewardedAd.OnRewardListener() {
            @Override
            public void onRewarded() {
                if (type == 0) {
                    // No tickets are added here. setRewarded adds them once the server confirms.
                    m.db.rewardTicket();
                } else if (type == 2) {
                    m.removeAd();
                    m.showToast(MText.BANNER_AND_POP_UP_AD_ARE_REMOVED);
                }
                // Preloads the next ad for the following showReward; loadRewardAd skips the load
                // if one is already loaded.
                loadRewardAd();
            }
        });
    }

    /** The server has added the ten tickets of a watched ad (REWARD_TICKET_OK). */
    public void setRewarded() {
        // Mirrors locally the ten tickets the server has already added, so this must run only on
        // REWARD_TICKET_OK.
        m.dConcert.ticketTotal += 10;
        m.showToast(MText.YOU_EARNED_10_TICKETS);
    }
}
