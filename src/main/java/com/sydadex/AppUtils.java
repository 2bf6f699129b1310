/*
 * Holds static state for the whole process, which SplashActivity fills before any screen opens,
 * plus shareApp, which AdUtils inherits. Until SplashActivity.onCreate has run, the AppState
 * fields are null or false, so a screen started some other way sees them unset.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

/**
 * Shared app state and the share action.
 */
public class AppUtils {

    /**
     * Set by SplashActivity at start and read by both screens.
     */
    public static class AppState {
        static Context context, adContext;
        static boolean adsEnabled, mainScreenOpened;
        static CountDownTimer adTimer;
        static Activity currentActivity;
        static String[] words;
        static String selectedLanguage, shareText;
        static Uri rateAppUri;
    }

    /**
     * Sends text as plain text through a chooser. context may be the application context, so the
     * chooser starts in a new task.
     */
    public static void shareApp(Context context, String text, String title) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The flag goes on the chooser because the chooser is the intent actually started. Without
        // it, starting from the application context throws.
        context.startActivity(Intent.createChooser(shareIntent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
