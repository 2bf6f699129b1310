/*
 * Runs a picture vocabulary screen. It loads word lists in the learning language, in the device
 * language (or English) and in English, and lets the user step through AdIds.wordCount entries
 * with four buttons. Each entry shows the word, its translation, its English original and a
 * matching picture, and the word is spoken through Android text-to-speech. The buttons change
 * currentIndex and call showWord, which refreshes the texts, the picture and the static
 * current-word fields. When ads are enabled, onCreate sets up listeners and a short timer in the
 * shared AdUtils.AppState and requests a Google banner first. The options menu opens store pages,
 * shares a store link or moves to another screen.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Locale;

import german.animals.names.with.sounds.R;
import ads.AdListener;
import ads.AdSizes;
import ads.BannerAdView;

public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Parallel arrays read at position index minus one: localWords is in the learning language and
     * translatedWords is in the device language, or English after the checks in onCreate.
     * originalWords comes from the EnglishWordsOriginal array, and englishWords is read with the
     * locale forced to "en". showWord needs every array to hold at least AdIds.wordCount entries.
     */
    String[] localWords, translatedWords, originalWords, englishWords;
    TextView wordText, translationText, originalText;
    Boolean showingAnswer = false;
    /**
     * 1-based position of the shown word; the buttons keep it between 1 and AdIds.wordCount.
     */
    int currentIndex;
    ImageView wordImage;
    private TextToSpeech tts;
    private LinearLayout adLayout;
    /**
     * Static copies of the shown entry, set in onCreate for entry 1 and overwritten by every
     * showWord call.
     */
    static String currentWord;
    static Uri firstDownloadUri, secondDownloadUri, thirdDownloadUri, ownMarketUri, fifthDownloadUri;
    static String currentTranslation, currentOriginalWord, packageName;
    /**
     * Static ad views and listeners shared by all loadAd calls; each call creates only the view
     * for its own network and passes both to AdUtils.showBanner, so a view created by an earlier
     * call is passed again.
     */
    private static AdView facebookAdView;
    private static AdListener googleAdListener;
    private static com.facebook.ads.AdListener facebookAdListener;
    static BannerAdView googleAdView;

    /**
     * Builds a banner view for "google" or "fb" and hands it, together with the stored listeners,
     * to AdUtils.showBanner for placement in adLayout; any other network name creates no new view.
     * The listeners must be assigned before this is called, because their current static values
     * are what gets passed.
     */
    public static void loadAd(String adNetwork, LinearLayout adLayout, Activity activity) {
        if (adNetwork.equals("google")) {
            googleAdView = new BannerAdView(activity);
            googleAdView.setAdSize(AdSizes.BANNER_SIZE);
        }
        if (adNetwork.equals("fb")) {
            facebookAdView = new AdView(activity, AdIds.facebookBannerId, AdSize.BANNER_HEIGHT_90);
        }
        AdUtils.showBanner(AdIds.googleBannerId, adNetwork, adLayout, googleAdView, googleAdListener,
                facebookAdView, facebookAdListener, null, null);
    }

    /**
     * Finishing after the start means pressing back on the other screen does not return here.
     */
    public void openMoreApps() {
        startActivity(new Intent(this, Main2Activity.class));
        finish();
    }

    /**
     * cleanup runs first, then exitApp, whose System.exit(0) ends the process.
     */
    @Override
    public void onBackPressed() {
        cleanup();
        exitApp();
        super.onBackPressed();
    }

    /**
     * Sets up the ads, the text-to-speech engine, the word lists and the button handlers, then
     * shows entry 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Later code, including the timer below, reads the activity back from this shared state.
        AdUtils.AppState.currentActivity = this;
        AdUtils.AppState.mainScreenOpened = true;
        if (AdUtils.AppState.adsEnabled) {
            // falls back to the Facebook banner when it runs out
            AdUtils.AppState.adTimer = new CountDownTimer(100, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadAd("fb", adLayout, AdUtils.AppState.currentActivity);
                }
            };

            // Both listeners are created before loadAd, because loadAd passes the static listener
            // fields as they are at call time.
            googleAdListener = AdUtils.createGoogleAdListener(AdUtils.AppState.adContext, AdUtils.AppState.adTimer);
            facebookAdListener = AdUtils.createFacebookAdListener(null);
            adLayout = findViewById(R.id.linearLayout4forADS);
            loadAd("google", adLayout, AdUtils.AppState.currentActivity);

        } else {
            // With ads off, the banner container is removed from the layout so it takes no space.
            adLayout = findViewById(R.id.linearLayout4forADS);
            adLayout.setVisibility(View.GONE);
        }

        setTitle(getResources().getString(R.string.message3));

        // packageName is reused by the rate menu item and by shareApp.
        packageName = getApplicationContext().getPackageName();
        firstDownloadUri = Uri.parse("market://details?id=" + AdIds.firstAppId);
        secondDownloadUri = Uri.parse("market://details?id=" + AdIds.secondAppId);
        thirdDownloadUri = Uri.parse("market://details?id=" + AdIds.thirdAppId);
        ownMarketUri = Uri.parse("market://details?id=" + packageName);
        fifthDownloadUri = Uri.parse("market://details?id=" + AdIds.fifthAppId);

        // The second argument makes this activity the init listener, so onInit picks the speech
        // language once the engine is ready.
        tts = new TextToSpeech(this, this);

        tts.setPitch(0.9f);
        tts.setSpeechRate(0.9f); // you can change according to your need

        // Indices here are 1-based; showWord subtracts one when it reads the arrays.
        currentIndex = 1; // start showing at the first word

        wordText = findViewById(R.id.Text1);
        translationText = findViewById(R.id.Text2);
        originalText = findViewById(R.id.Text3);
        // On an English device the translation column already comes from the English resources, so
        // the "english :" line would repeat it and is hidden.
        if (Locale.getDefault().getLanguage().toString().equals("en")) {
            originalText.setVisibility(View.INVISIBLE);
        }
        wordImage = findViewById(R.id.imageView1);

        ImageButton prevButton = findViewById(R.id.imageButton1);
        ImageButton restartButton = findViewById(R.id.imageButton2);
        ImageButton speakButton = findViewById(R.id.imageButton3);
        ImageButton nextButton = findViewById(R.id.imageButton4);

        // Two long toasts queued one after the other.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.message1) + " : (Google Text-to-speech)", Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.message2), Toast.LENGTH_LONG).show();

        // localWords is reassigned below from resources, so the resource arrays decide what is
        // shown.
        localWords = AdUtils.AppState.words;
        translatedWords = getResources().getStringArray(R.array.EnglishWords);
        originalWords = getResources().getStringArray(R.array.EnglishWordsOriginal);

        // Switches the shared Resources configuration to the learning language just long enough to
        // read EnglishWords in that language, then restores the saved locale so later lookups use
        // the device language again.
        Resources myResources = getResources();
        Configuration myConfiguration = myResources.getConfiguration();
        Locale saveLocale = myConfiguration.locale;
        myConfiguration.locale = new Locale(SplashActivity.getLanguageCode());
        myResources.updateConfiguration(myConfiguration, null);
        localWords = myResources.getStringArray(R.array.EnglishWords);
        myConfiguration.locale = saveLocale;
        myResources.updateConfiguration(myConfiguration, null);

        // Same swap with "en" to get the English list; saveLocaleEnglish is read after the restore
        // above, so it holds the device locale.
        Locale saveLocaleEnglish = myResources.getConfiguration().locale;
        myConfiguration.locale = new Locale("en");
        myResources.updateConfiguration(myConfiguration, null);
        englishWords = myResources.getStringArray(R.array.EnglishWords);
        myConfiguration.locale = saveLocaleEnglish;
        myResources.updateConfiguration(myConfiguration, null);


        // Each check covers one learning language: when the device language matches it, the
        // device-language list would likely repeat the learned words. For example, German selected
        // on a "de" device switches the translation column to English. The checks are independent,
        // and a device language code not listed here leaves translatedWords unchanged.
        if (AdUtils.AppState.selectedLanguage.equals("Danish") && Locale.getDefault().getLanguage().toString().equals("da"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Finnish") && Locale.getDefault().getLanguage().toString().equals("fi"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Swedish") && Locale.getDefault().getLanguage().toString().equals("sv"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Norwegian") && Locale.getDefault().getLanguage().toString().equals("nb"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Ukrainian") && Locale.getDefault().getLanguage().toString().equals("uk"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Polish") && Locale.getDefault().getLanguage().toString().equals("pl"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Dutch") && Locale.getDefault().getLanguage().toString().equals("nl"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("German") && Locale.getDefault().getLanguage().toString().equals("de"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("French") && Locale.getDefault().getLanguage().toString().equals("fr"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Portuguese") && Locale.getDefault().getLanguage().toString().equals("pt"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Spanish") && Locale.getDefault().getLanguage().toString().equals("es"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Italian") && Locale.getDefault().getLanguage().toString().equals("it"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Bulgarian") && Locale.getDefault().getLanguage().toString().equals("bg"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Turkish") && Locale.getDefault().getLanguage().toString().equals("tr"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Russian") && Locale.getDefault().getLanguage().toString().equals("ru"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Japanese") && Locale.getDefault().getLanguage().toString().equals("ja"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Korean") && Locale.getDefault().getLanguage().toString().equals("ko"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Malay") && Locale.getDefault().getLanguage().toString().equals("ms"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Indonesian") && Locale.getDefault().getLanguage().toString().equals("id"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Filipino") && Locale.getDefault().getLanguage().toString().equals("fil"))
            translatedWords = englishWords;
        if (AdUtils.AppState.selectedLanguage.equals("Arabic") && Locale.getDefault().getLanguage().toString().equals("ar"))
            translatedWords = englishWords;

        // Upper bound for navigation; it matches the 63 pictures in showWord, and each word array
        // needs at least this many entries.
        AdIds.wordCount = 63;

        // Entry 1 is shown as plain text here, while later entries go through showWord, which
        // renders HTML.
        currentWord = (localWords[0].toString());
        currentTranslation = (translatedWords[0].toString());
        currentOriginalWord = (originalWords[0].toString());
        wordText.setText(currentWord);
        translationText.setText(currentTranslation);
        originalText.setText("english : " + currentOriginalWord);

        // Stops at AdIds.wordCount; at the last word a press does nothing, with no new image and
        // no speech.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (currentIndex < AdIds.wordCount)
                    showWord(++currentIndex);
            }
        });

        // At entry 1 the index stays at 1 but showWord still runs, so word 1 is shown and spoken
        // again.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (currentIndex > 1)
                    currentIndex = currentIndex - 1;
                showWord(currentIndex);
            }
        });

        // showWord(1) already speaks the word, and QUEUE_FLUSH makes the second speak restart it
        // rather than queue a repeat.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                currentIndex = 1; // reset to the first word
                showWord(1);
                tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        // Speaks whichever word showWord or onCreate last stored in currentWord.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }


    /**
     * Releases the speech engine, then runs the same cleanup as onStop.
     */
    @Override
    protected void onDestroy() {
        // Released here and not in cleanup, which also runs on every stop.
        tts.shutdown();
        cleanup();
        super.onDestroy();
    }

    /**
     * Uses the same language code that selected localWords in onCreate, so speech matches the
     * shown word. Failures are only logged; later speak calls still go to the engine.
     */
    @Override
    public void onInit(int status) {
        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR
        final Locale locale = new Locale(SplashActivity.getLanguageCode());

        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Lanuage data is missing or the language is not supported.
                Log.e("error:", getResources().getString(R.string.message4));
            }

        } else {
            // Initialization failed.
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each item id is tested separately and the ids are distinct, so at most one branch runs; the
     * call always ends in the superclass handler. Store items pass an app id to
     * AdUtils.openStorePage; exit only finishes this activity, unlike the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        if (id == R.id.action_rate) {
            AdUtils.openStorePage(getApplicationContext(), packageName);
        }

        if (id == R.id.action_download_first) {
            AdUtils.openStorePage(getApplicationContext(), AdIds.firstAppId);
        }

        if (id == R.id.action_download_second) {
            AdUtils.openStorePage(getApplicationContext(), AdIds.secondAppId);
        }

        if (id == R.id.action_download_third) {
            AdUtils.openStorePage(getApplicationContext(), AdIds.thirdAppId);

        }
        if (id == R.id.action_download_fifth) {
            AdUtils.openStorePage(getApplicationContext(), AdIds.fifthAppId);
        }
        if (id == R.id.action_exit) {
            finish();
        }
        if (id == R.id.action_share_appli) {
            shareApp();
        }
        if (id == R.id.action_download_others) {
            openMoreApps();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs cleanup on every stop, so anything released there has to be set up again on return.
     */
    @Override
    protected void onStop() {
        cleanup();

        super.onStop();
    }

    /**
     * Empty hook called from onBackPressed, onStop and onDestroy.
     */
    protected void cleanup() {

    }

    /**
     * finish() is queued first, but System.exit(0) then ends the whole process, so nothing after a
     * call to this method runs.
     */
    public void exitApp() {
        finish();
        System.exit(0);
    }


    /**
     * Shows entry i, where i is 1-based and must lie between 1 and the array lengths. For example,
     * i = 5 reads index 4 from each array and selects drawable b5. A value outside 1 to 63 that
     * still fits the arrays leaves the previous picture in place.
     */
    public void showWord(int i) {
        currentWord = (localWords[i - 1]);
        currentTranslation = (translatedWords[i - 1]);
        currentOriginalWord = (originalWords[i - 1]);


        if (i == 1) wordImage.setImageResource(R.drawable.b1);
        if (i == 2) wordImage.setImageResource(R.drawable.b2);
        if (i == 3) wordImage.setImageResource(R.drawable.b3);
        if (i == 4) wordImage.setImageResource(R.drawable.b4);
        if (i == 5) wordImage.setImageResource(R.drawable.b5);
        if (i == 6) wordImage.setImageResource(R.drawable.b6);
        if (i == 7) wordImage.setImageResource(R.drawable.b7);
        if (i == 8) wordImage.setImageResource(R.drawable.b8);
        if (i == 9) wordImage.setImageResource(R.drawable.b9);
        if (i == 10) wordImage.setImageResource(R.drawable.b10);
        if (i == 11) wordImage.setImageResource(R.drawable.b11);
        if (i == 12) wordImage.setImageResource(R.drawable.b12);
        if (i == 13) wordImage.setImageResource(R.drawable.b13);
        if (i == 14) wordImage.setImageResource(R.drawable.b14);
        if (i == 15) wordImage.setImageResource(R.drawable.b15);
        if (i == 16) wordImage.setImageResource(R.drawable.b16);
        if (i == 17) wordImage.setImageResource(R.drawable.b17);
        if (i == 18) wordImage.setImageResource(R.drawable.b18);
        if (i == 19) wordImage.setImageResource(R.drawable.b19);
        if (i == 20) wordImage.setImageResource(R.drawable.b20);
        if (i == 21) wordImage.setImageResource(R.drawable.b21);
        if (i == 22) wordImage.setImageResource(R.drawable.b22);
        if (i == 23) wordImage.setImageResource(R.drawable.b23);
        if (i == 24) wordImage.setImageResource(R.drawable.b24);
        if (i == 25) wordImage.setImageResource(R.drawable.b25);
        if (i == 26) wordImage.setImageResource(R.drawable.b26);

        if (i == 27) wordImage.setImageResource(R.drawable.b27);
        if (i == 28) wordImage.setImageResource(R.drawable.b28);
        if (i == 29) wordImage.setImageResource(R.drawable.b29);
        if (i == 30) wordImage.setImageResource(R.drawable.b30);
        if (i == 31) wordImage.setImageResource(R.drawable.b31);
        if (i == 32) wordImage.setImageResource(R.drawable.b32);
        if (i == 33) wordImage.setImageResource(R.drawable.b33);
        if (i == 34) wordImage.setImageResource(R.drawable.b34);
        if (i == 35) wordImage.setImageResource(R.drawable.b35);
        if (i == 36) wordImage.setImageResource(R.drawable.b36);
        if (i == 37) wordImage.setImageResource(R.drawable.b37);
        if (i == 38) wordImage.setImageResource(R.drawable.b38);
        if (i == 39) wordImage.setImageResource(R.drawable.b39);
        if (i == 40) wordImage.setImageResource(R.drawable.b40);

        if (i == 41) wordImage.setImageResource(R.drawable.b41);
        if (i == 42) wordImage.setImageResource(R.drawable.b42);
        if (i == 43) wordImage.setImageResource(R.drawable.b43);
        if (i == 44) wordImage.setImageResource(R.drawable.b44);
        if (i == 45) wordImage.setImageResource(R.drawable.b45);
        if (i == 46) wordImage.setImageResource(R.drawable.b46);
        if (i == 47) wordImage.setImageResource(R.drawable.b47);
        if (i == 48) wordImage.setImageResource(R.drawable.b48);
        if (i == 49) wordImage.setImageResource(R.drawable.b49);
        if (i == 50) wordImage.setImageResource(R.drawable.b50);
        if (i == 51) wordImage.setImageResource(R.drawable.b51);

        if (i == 52) wordImage.setImageResource(R.drawable.b52);
        if (i == 53) wordImage.setImageResource(R.drawable.b53);
        if (i == 54) wordImage.setImageResource(R.drawable.b54);
        if (i == 55) wordImage.setImageResource(R.drawable.b55);
        if (i == 56) wordImage.setImageResource(R.drawable.b56);
        if (i == 57) wordImage.setImageResource(R.drawable.b57);
        if (i == 58) wordImage.setImageResource(R.drawable.b58);
        if (i == 59) wordImage.setImageResource(R.drawable.b59);
        if (i == 60) wordImage.setImageResource(R.drawable.b60);
        if (i == 61) wordImage.setImageResource(R.drawable.b61);
        if (i == 62) wordImage.setImageResource(R.drawable.b62);
        if (i == 63) wordImage.setImageResource(R.drawable.b63);


        // Entries may hold HTML markup, which fromHtml renders; the English line is set as plain
        // text. QUEUE_FLUSH cuts off any word still being spoken.
        showingAnswer = false;
        wordText.setText(Html.fromHtml(currentWord));
        translationText.setText(Html.fromHtml(currentTranslation));
        originalText.setText("english : " + currentOriginalWord);
        tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sends a plain-text Play Store link for this app's package through the system chooser, with
     * the subject built from a string resource and AdIds.appName in parentheses.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareBody = "https://play.google.com/store/apps/details?id=" + packageName;
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "(" + AdIds.appName + ")");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "share to:"));
    }
}
