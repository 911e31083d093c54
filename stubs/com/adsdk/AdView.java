// Stand-in for the ad SDK's banner view. There is no ad network here, so a request never fills:
// the banner stays empty and takes no space.
package com.adsdk;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Requests a banner; with no ad network no ad arrives. */
    public void loadAd() {
    }

    /** An empty banner takes no space. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    // No ad is running, so there is nothing to resume, pause or release.
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
