package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook banner view: a plain view of the banner's height. There is no ad
 * network here, so every load fails and says why to the listener.
 */
public class AdView extends View {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(adSize.height);
    }

    /**
     * Fails at once; Facebook's AdView fetches an ad.
     */
    public void loadAd(AdListener adListener) {
        adListener.onError(this, "no ad network for " + placementId);
    }
}
