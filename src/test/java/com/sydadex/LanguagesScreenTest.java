/*
 * Robolectric tests for Main2Activity, the screen that lists the other language versions. Each
 * test boots the app through WordScreenTest.startApp, so SplashActivity fills AppState, and then
 * overrides adsEnabled before building Main2Activity, which reads it during setup. The tests check
 * the 21-entry list and its store links, banner loading with the stub ad views, the hidden ad area
 * when ads are off, and the rate, share and exit menu items.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;
import com.sydadex.AppUtils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.BannerAdView;
import german.animals.names.with.sounds.R;

@RunWith(RobolectricTestRunner.class)
public class LanguagesScreenTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Order matters. startApp sets adsEnabled to true through SplashActivity, so the override must
     * come after it and before setup(), which runs the screen from create through resume.
     */
    static Main2Activity startLanguagesScreen(boolean adsEnabled) {
        WordScreenTest.startApp();
        AppState.adsEnabled = adsEnabled;
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    @Test
    public void listShowsTheVersionsAndATapOpensItsStorePage() {
        Main2Activity activity = startLanguagesScreen(false);
        assertEquals("Other languages", activity.getTitle().toString());
        ListView list = activity.findViewById(R.id.list66);
        // The same count and the same first and last names as SplashActivity.languageNames.
        assertEquals(21, list.getAdapter().getCount());
        assertEquals("Danish", list.getAdapter().getItem(0));
        assertEquals("Arabic", list.getAdapter().getItem(20));
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the Arabic store intent.
        list.performItemClick(null, 0, 0);
        assertEquals("market://details?id=danish.animals.names.with.sounds",
                shadowOf(activity).getNextStartedActivity().getDataString());
        list.performItemClick(null, 20, 20);
        assertEquals("market://details?id=arabic.animals.names.with.sounds",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannersLoadWithAdsOn() {
        Main2Activity activity = startLanguagesScreen(true);
        LinearLayout ads = activity.findViewById(R.id.linearLayout4forADS66);
        // Both stub banners are present at once. Each stub fails its load immediately, which is
        // why both failure logs already exist without advancing the looper.
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof BannerAdView);
        assertTrue(ads.getChildAt(1) instanceof AdView);
        // Reading the logs by index also checks order: the Google load failed before the Facebook
        // one.
        assertTrue(ShadowLog.getLogsForTag("TAG=").get(0).msg.startsWith("google banner ad failed to load : "));
        assertTrue(ShadowLog.getLogsForTag("TAG=").get(1).msg.startsWith("facebook banner ad failed to load : "));
    }

    @Test
    public void adsOffHidesTheBannersAndShowsTheRows() {
        Main2Activity activity = startLanguagesScreen(false);
        // GONE rather than INVISIBLE, so the ad area takes up no space.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout4forADS66).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.row11).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.row22).getVisibility());
    }

    @Test
    public void rateOpensTheStorePageOrSaysThereIsNoStore() {
        Main2Activity activity = startLanguagesScreen(false);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=german.animals.names.with.sounds",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // From now on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the second rate tap must reach the catch that shows the
        // no-store toast.
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("Google Play are not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheShareText() {
        Main2Activity activity = startLanguagesScreen(false);
        shadowOf(activity).clickMenuItem(R.id.action_share_appli);
        // The chooser is the intent that gets started. The ACTION_SEND intent is nested in it
        // under EXTRA_INTENT, and the title, with its trailing space, is under EXTRA_TITLE.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Try this app ", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=german.animals.names.with.sounds",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitGoesBackToTheWordScreen() {
        Main2Activity activity = startLanguagesScreen(false);
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        // Exit on this screen starts the word screen again and then finishes; the word screen's
        // exit only finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
