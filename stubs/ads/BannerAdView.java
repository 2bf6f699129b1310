package ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google banner view: a plain view of the banner's height. There is no ad
 * network here, so every load fails and says why to the listener.
 */
public class BannerAdView extends View {

    private String adUnitId;
    private AdListener adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizes adSize) {
        setMinimumHeight(adSize.height);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadError("no ad network for " + adUnitId));
        }
    }
}
