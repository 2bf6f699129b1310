/*
 * Places banner ads into a screen's ad area and opens Play Store pages. A screen builds both
 * listeners here and calls showBanner with "google". When the Google load fails, its listener
 * starts the shared CountDownTimer, so the switch to Facebook happens later, on the timer, rather
 * than inside the listener. Each showBanner call clears adLayout first, so the last banner placed
 * is the only one left. openStorePage and the inherited shareApp both add FLAG_ACTIVITY_NEW_TASK,
 * so they also work from the application context kept in AppState.
 */
package com.sydadex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdView;

import ads.AdListener;
import ads.BannerAdView;
import ads.LoadError;

/**
 * Banner ads and store pages. AppState is the one of AppUtils.
 */
public class AdUtils extends AppUtils {

    /**
     * Places the banner that adNetwork names, "google" or "fb", into adLayout in place of any earlier
     * one and asks it to load. Any other value places nothing. A null LayoutParams keeps the
     * layout's default.
     */
    public static void showBanner(String googleAdUnitId, String adNetwork, LinearLayout adLayout,
                                  BannerAdView googleAdView, AdListener googleAdListener,
                                  AdView facebookAdView, com.facebook.ads.AdListener facebookAdListener,
                                  ViewGroup.LayoutParams googleParams, ViewGroup.LayoutParams facebookParams) {
        // equals is called on adNetwork, so a null adNetwork throws NullPointerException. The two
        // ifs are independent, but a given string can match at most one of them.
        if (adNetwork.equals("google")) {
            // The unit id and listener are set before loadAd, so the load result reaches
            // googleAdListener.
            googleAdView.setAdUnitId(googleAdUnitId);
            googleAdView.setAdListener(googleAdListener);
            if (googleParams != null) googleAdView.setLayoutParams(googleParams);
            // Clearing first keeps a single banner in the layout. It also lets the same view be
            // placed again, since addView throws IllegalStateException for a child that still has
            // a parent.
            adLayout.removeAllViews();
            adLayout.addView(googleAdView);
            googleAdView.loadAd();
        }
        if (adNetwork.equals("fb")) {
            if (facebookParams != null) facebookAdView.setLayoutParams(facebookParams);
            adLayout.removeAllViews();
            adLayout.addView(facebookAdView);
            // The Facebook listener goes in with the load call rather than being set on the view
            // beforehand.
            facebookAdView.loadAd(facebookAdListener);
        }
    }

    /**
     * A failed load starts adTimer, whose end places the Facebook banner instead.
     */
    public static AdListener createGoogleAdListener(Context context, final CountDownTimer adTimer) {
        return new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadError error) {
                Log.d("TAG=", "google banner ad failed to load : " + error.getMessage());
                // adTimer is only dereferenced here, so a null timer throws at the first failed
                // load, not when the listener is created.
                adTimer.start();
            }
        };
    }

    public static com.facebook.ads.AdListener createFacebookAdListener(Context context) {
        return new com.facebook.ads.AdListener() {
            @Override
            public void onError(AdView ad, String errorMessage) {
                // Only logs, so a failed Facebook banner gets no fallback and the layout keeps the
                // failed view.
                Log.d("TAG=", "facebook banner ad failed to load : " + errorMessage);
            }
        };
    }

    /**
     * Opens the store page of appId. context may be the application context, so the page opens in
     * a new task.
     */
    public static void openStorePage(Context context, String appId) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        // Starting an activity from a non-Activity context, such as the application context,
        // without this flag throws AndroidRuntimeException.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Google Play are not installed", Toast.LENGTH_LONG).show();
        }
    }
}
