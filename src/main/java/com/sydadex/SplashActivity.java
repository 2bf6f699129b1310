/*
 * Runs first. It fills AppUtils.AppState with the application context, ads turned on, German as
 * the language and Play Store links built from the package name. It then starts MainActivity and
 * finishes, so going back does not return to it. languageNames and languageCodes are parallel
 * arrays, and getLanguageCode maps a name to its code by shared index.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sydadex.AppUtils.AppState;

import java.util.Arrays;

/**
 * The start: sets the shared app state for German, then opens the word screen.
 */
public class SplashActivity extends Activity {

    /**
     * The language names that AppState.selectedLanguage may hold, and their Locale codes, in the
     * pairs that MainActivity compares.
     */
    static final String[] languageNames = {"Danish", "Finnish", "Swedish", "Norwegian", "Ukrainian",
            "Polish", "Dutch", "German", "French", "Portuguese", "Spanish", "Italian", "Bulgarian",
            "Turkish", "Russian", "Japanese", "Korean", "Malay", "Indonesian", "Filipino", "Arabic"};
    /**
     * Must keep the same length and order as languageNames. For example, index 7 pairs "German"
     * with "de".
     */
    static final String[] languageCodes = {"da", "fi", "sv", "nb", "uk", "pl", "nl", "de", "fr", "pt",
            "es", "it", "bg", "tr", "ru", "ja", "ko", "ms", "id", "fil", "ar"};

    public static String getLanguageCode() {
        // indexOf returns -1 for a name that is not listed, including null, so an unknown or unset
        // selectedLanguage throws ArrayIndexOutOfBoundsException. Example: "German" gives index 7,
        // which gives "de".
        return languageCodes[Arrays.asList(languageNames).indexOf(AppState.selectedLanguage)];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.context = getApplicationContext();
        AppState.adContext = getApplicationContext();
        AppState.adsEnabled = true;
        AppState.selectedLanguage = "German";
        AppState.rateAppUri = Uri.parse("market://details?id=" + getPackageName());
        AppState.shareText = "https://play.google.com/store/apps/details?id=" + getPackageName();
        startActivity(new Intent(this, MainActivity.class));
        // finish() takes the splash off the back stack; WordScreenTest checks that it is
        // finishing.
        finish();
    }
}
