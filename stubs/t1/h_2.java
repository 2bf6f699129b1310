package t1;

import android.content.Context;

/**
 * Stand-in: the Google banner view (ads.BannerAdView) under its other name.
 */
public class h_2 extends ads.BannerAdView {

    public h_2(Context context) {
        super(context);
    }
}
