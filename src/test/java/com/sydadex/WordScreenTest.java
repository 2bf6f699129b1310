/*
 * Robolectric tests for MainActivity, the word screen, driven through the real launch path.
 * startApp resolves the launcher intent, runs SplashActivity to fill AppState and returns the
 * intent it started. startWordScreen then sets adsEnabled and builds MainActivity from that
 * intent. Helpers read the shown texts, the picture's drawable resource id and the last
 * TextToSpeech the shadow recorded, so the tests can step through the words with the arrow buttons
 * and check text, picture and speech together. Other tests cover the menu, the speech engine's
 * lifetime and the switch from the Google banner to the Facebook one.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.sydadex.AppUtils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import german.animals.names.with.sounds.R;

import ads.BannerAdView;

@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    /**
     * Starts the app from the launcher intent that the manifest declares; answers the intent that
     * the start hands on.
     */
    static Intent startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved through the manifest's launcher entry, so the next line fails if another
        // activity becomes the launcher. getLaunchIntentForPackage returns null when no launcher
        // is declared, which makes the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        // Returned so the screen is built from the intent SplashActivity actually sent.
        // getNextStartedActivity also removes it from the queue.
        return shadowOf(splash).getNextStartedActivity();
    }

    static MainActivity startWordScreen(boolean adsEnabled) {
        Intent next = startApp();
        // Must follow startApp, which sets adsEnabled to true, and must come before setup() builds
        // the screen.
        AppState.adsEnabled = adsEnabled;
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int picture(MainActivity activity) {
        // A Drawable carries no resource id of its own, so the shadow's record of the resource it
        // was created from is what gets compared.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
    }

    static ShadowTextToSpeech speech() {
        // This is the TextToSpeech created most recently in the test, which is the word screen's
        // as long as only one screen was built.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startOpensTheWordScreenOnTheFirstWord() {
        MainActivity activity = startWordScreen(true);
        assertEquals("German animal names", activity.getTitle().toString());
        assertTrue(ShadowToast.showedToast("Please install the German voice : (Google Text-to-speech)"));
        assertTrue(ShadowToast.showedToast("Tap the speaker to hear the word again"));
        assertEquals("Hund", text(activity, R.id.Text1));
        assertEquals("Dog", text(activity, R.id.Text2));
        assertEquals("english : Dog", text(activity, R.id.Text3));
        // the device is English, so its "english" line is hidden
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.Text3).getVisibility());
        assertEquals(R.drawable.b1, picture(activity));
    }

    @Test
    public void nextStepsThroughTheEntriesAndStopsAtTheLast() {
        MainActivity activity = startWordScreen(false);
        click(activity, R.id.imageButton4);
        assertEquals("Katze", text(activity, R.id.Text1));
        assertEquals("Cat", text(activity, R.id.Text2));
        assertEquals("english : Cat", text(activity, R.id.Text3));
        assertEquals(R.drawable.b2, picture(activity));
        assertEquals("Katze", speech().getLastSpokenText());
        // Seventy more taps from entry 2 would run far past the end. The index stays at 63, so
        // "next" stops at the last entry instead of wrapping or throwing.
        for (int i = 0; i < 70; i++) click(activity, R.id.imageButton4);
        assertEquals(63, activity.currentIndex);
        assertEquals("Hamster", text(activity, R.id.Text1));
        assertEquals(R.drawable.b63, picture(activity));
    }

    static void assertBackOnTheFirstEntry(MainActivity activity) {
        // currentIndex counts from 1: entry 1 is Hund with picture b1, which also makes 63 the
        // last entry, with b63.
        assertEquals(1, activity.currentIndex);
        assertEquals("Hund", text(activity, R.id.Text1));
        assertEquals(R.drawable.b1, picture(activity));
        assertEquals("Hund", speech().getLastSpokenText());
    }

    @Test
    public void previousStaysAtTheFirstEntryAndSpeaksItAgain() {
        MainActivity activity = startWordScreen(false);
        click(activity, R.id.imageButton4);
        click(activity, R.id.imageButton1);
        click(activity, R.id.imageButton1);
        // Opening the screen speaks nothing, so three utterances come from "next" (Katze) and the
        // two "previous" taps. The second tap, already at the first entry, does not move but still
        // speaks Hund again.
        assertEquals(3, speech().getSpokenTextList().size());
        assertBackOnTheFirstEntry(activity);
    }

    @Test
    public void restartGoesBackToTheFirstEntry() {
        MainActivity activity = startWordScreen(false);
        click(activity, R.id.imageButton4);
        click(activity, R.id.imageButton4);
        click(activity, R.id.imageButton2);
        assertBackOnTheFirstEntry(activity);
    }

    @Test
    public void speakSpeaksTheCurrentWord() {
        MainActivity activity = startWordScreen(false);
        // Opening the screen speaks nothing; only the speaker button does.
        assertNull(speech().getLastSpokenText());
        click(activity, R.id.imageButton3);
        assertEquals("Hund", speech().getLastSpokenText());
    }

    @Test
    public void speechStartSetsGermanAndLogsAMissingLanguage() {
        startWordScreen(false);
        TextToSpeech.OnInitListener listener = speech().getOnInitListener();
        // Calling onInit directly plays the engine finishing its setup. The shadow reports German
        // as unavailable until addLanguageAvailability, so this first call logs under "error:".
        listener.onInit(TextToSpeech.SUCCESS);
        assertEquals("German speech is not supported on this device",
                ShadowLog.getLogsForTag("error:").get(0).msg);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        listener.onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.GERMAN, speech().getCurrentLanguage());
        // Still only one error log: the second init, with German available, sets the language and
        // logs nothing.
        assertEquals(1, ShadowLog.getLogsForTag("error:").size());
    }

    @Test
    @Config(qualifiers = "de")
    public void germanDevicesGetTheTranslationInEnglish() {
        MainActivity activity = startWordScreen(false);
        click(activity, R.id.imageButton4);
        assertEquals("Katze", text(activity, R.id.Text1));
        assertEquals("Cat", text(activity, R.id.Text2));
        // Visible on a German device but invisible on the default English one in
        // startOpensTheWordScreenOnTheFirstWord, so the english line's visibility follows the
        // device language.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Text3).getVisibility());
    }

    @Test
    public void menuOpensStorePagesSharesAndOpensTheOtherLanguages() {
        MainActivity activity = startWordScreen(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=german.animals.names.with.sounds",
                shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_download_first);
        assertEquals("market://details?id=" + AdIds.firstAppId,
                shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share_appli);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=german.animals.names.with.sounds",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Try this app (German animal names)", share.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(activity).clickMenuItem(R.id.action_download_others);
        assertEquals(Main2Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Opening the language list finishes the word screen; Main2Activity's exit starts a new
        // one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storePageWithoutStoreShowsAToast() {
        MainActivity activity = startWordScreen(false);
        // From here, an intent that no activity resolves throws ActivityNotFoundException, as on a
        // device without the Play Store, so the tap has to end in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_download_second);
        assertEquals("Google Play are not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitClosesTheWordScreen() {
        MainActivity activity = startWordScreen(false);
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speechIsShutDownWhenTheScreenIsDestroyedNotWhenItStops() {
        Intent next = startApp();
        AppState.adsEnabled = false;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Pause and stop leave the engine running. Only destroy shuts it down, so speech survives
        // the screen going to the background.
        screen.pause().stop();
        assertFalse(speech().isShutdown());
        screen.destroy();
        assertTrue(speech().isShutdown());
    }

    @Test
    public void googleBannerGivesWayToFacebookAfterItFails() {
        MainActivity activity = startWordScreen(true);
        LinearLayout ads = activity.findViewById(R.id.linearLayout4forADS);
        assertTrue(ads.getChildAt(0) instanceof BannerAdView);
        // The Google stub fails during setup and starts AppState.adTimer. Advancing the main
        // looper by 200 ms lets the timer finish, so its run takes at most that long, and when it
        // ends the Facebook banner is put in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // One child, so the switch replaced the Google banner instead of adding a second view next
        // to it.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void adsOffHidesTheBannerArea() {
        MainActivity activity = startWordScreen(false);
        // GONE, so with ads off the ad area takes up no space on the word screen either.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout4forADS).getVisibility());
    }
}
