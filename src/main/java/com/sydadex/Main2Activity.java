/*
 * Shows a portrait screen that lists sister apps, one per language, and opens each one's store
 * page when its row is tapped. onCreate sets up the toolbar and title, then either fills the ad
 * container with two banners or hides it and shows two layout rows, depending on
 * AppState.adsEnabled. It then builds the store URIs into static fields and wires a list whose
 * click listener maps each row position to one of those URIs. The options menu offers rating this
 * app, sharing it through AppUtils, and going back to MainActivity.
 */
package com.sydadex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sydadex.AppUtils.AppState;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ads.AdListener;
import ads.AdSizes;
import ads.BannerAdView;
import ads.LoadError;

import german.animals.names.with.sounds.R;

public class Main2Activity extends AppCompatActivity {

    /**
     * Stays null when ads are disabled, because only the ads branch of onCreate assigns it.
     */
    private AdView facebookAdView;


    /**
     * Created in onCreate when ads are enabled.
     */
    BannerAdView adBanner;
    /**
     * These two rows are made visible only in the no-ads branch; with ads on, their visibility is
     * whatever the layout gives them.
     */
    LinearLayout row11Layout, row22Layout;
    ListView languageList;
    /**
     * A raw ArrayAdapter over the list1 string array; its item order is what decides which store
     * page a tap opens.
     */
    ArrayAdapter languageAdapter;
    private LinearLayout adContainer;


    /**
     * Static, so these are shared by every instance and stay null until the first onCreate runs;
     * each onCreate parses them again with the same values before the click listener can read
     * them.
     */
    static Uri danishAppUri, finnishAppUri, swedishAppUri, norwegianAppUri, ukrainianAppUri, polishAppUri, dutchAppUri, germanAppUri, frenchAppUri, portugueseAppUri, spanishAppUri, italianAppUri, bulgarianAppUri, turkishAppUri, russianAppUri, japaneseAppUri, koreanAppUri, malayAppUri, indonesianAppUri, filipinoAppUri, arabicAppUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main2);


        // Stores this instance in the shared AppState static field; the shown code never clears
        // it, so it keeps pointing here until something assigns it again.
        AppState.currentActivity = this;


        Toolbar toolbar = findViewById(R.id.toolbar2);

        // Installing the toolbar as the action bar is what lets the menu from onCreateOptionsMenu
        // and the setTitle call below show on it.
        setSupportActionBar(toolbar);




        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs after setSupportActionBar, so the title goes to the toolbar that is now the action
        // bar.
        setTitle(getResources().getString(R.string.menu2));




        row11Layout = findViewById(R.id.row11);
        row22Layout = findViewById(R.id.row22);

        adContainer = findViewById(R.id.linearLayout4forADS66);
        // Made visible first so the ads branch can fill it; the else branch then sets it to GONE.
        adContainer.setVisibility(View.VISIBLE);



        // The flag is read once at creation, so changing it later has no effect on this screen
        // until the activity is created again.
        if (AppState.adsEnabled) {

            //google ads

            adBanner = new BannerAdView(this);
            adBanner.setAdUnitId(AdIds.googleAdUnitId);
            adBanner.setAdSize(AdSizes.BANNER_SIZE);
            // MATCH_PARENT on both axes makes the banner take the container's full width and
            // height as allowed by the container's own layout.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            adContainer.addView(adBanner, adParams);




            //facebook ads
            facebookAdView = new AdView(this,  AdIds.facebookAdUnitId, AdSize.BANNER_HEIGHT_90);
            // Added after the first banner, so it comes second in the LinearLayout's child order.
            adContainer.addView(facebookAdView);





            // The listener is attached before loadAd is called, so the load callbacks reach it;
            // every callback only logs and changes no layout.
            adBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    Log.d("TAG=", "google banner ad loaded");

                }

                @Override
                public void onAdFailedToLoad(LoadError errorCode) {
                    Log.d("TAG=", "google banner ad failed to load : " + errorCode.getMessage());



                }

                @Override
                public void onAdClicked() {

                    Log.d("TAG=", "google banner ad clicked");
                }

                @Override
                public void onAdOpened() {

                    Log.d("TAG=", "google banner ad opened");


                }

                @Override
                public void onAdClosed() {

                    Log.d("TAG=", "google banner ad closed");

                }
            });
            // The two loads start one after another and do not wait on each other; a failure in
            // one leaves the other running.
            adBanner.loadAd();
            // The listener comes from AdUtils and is built with AppState.adContext rather than
            // this activity.
            facebookAdView.loadAd(AdUtils.createFacebookAdListener(AppState.adContext));




        } else {
            // Without ads the container collapses and takes no space, and the two rows are shown
            // in its place.
            adContainer.setVisibility(View.GONE);
            row11Layout.setVisibility(View.VISIBLE);
            row22Layout.setVisibility(View.VISIBLE);

        }


        // The market: scheme is handled by an installed store app, so these URIs open its details
        // page for the given package id.
        danishAppUri = Uri.parse("market://details?id=danish.animals.names.with.sounds");

        finnishAppUri = Uri.parse("market://details?id=finnish.animals.names.with.sounds");

        swedishAppUri = Uri.parse("market://details?id=swedish.animals.names.with.sounds");

        norwegianAppUri = Uri.parse("market://details?id=norwegian.animals.names.with.sounds");
        ukrainianAppUri = Uri.parse("market://details?id=ukrainian.animals.names.with.sounds");

        polishAppUri = Uri.parse("market://details?id=polish.animals.names.with.sounds");
        dutchAppUri = Uri.parse("market://details?id=dutch.animals.names.with.sounds");
        germanAppUri = Uri.parse("market://details?id=german.animals.names.with.sounds");

        frenchAppUri = Uri.parse("market://details?id=french.animals.names.with.sounds");
        portugueseAppUri = Uri.parse("market://details?id=portuguese.animals.names.with.sounds");
        spanishAppUri = Uri.parse("market://details?id=spanish.animals.names.with.sounds");
        italianAppUri = Uri.parse("market://details?id=italian.animals.names.with.sounds");

        bulgarianAppUri = Uri.parse("market://details?id=bulgarian.animals.names.with.sounds");
        turkishAppUri = Uri.parse("market://details?id=turkish.animals.names.with.sounds");


        russianAppUri = Uri.parse("market://details?id=russian.animals.names.with.sounds");

        japaneseAppUri = Uri.parse("market://details?id=japanese.animals.names.with.sounds");
        koreanAppUri = Uri.parse("market://details?id=korean.animals.names.with.sounds");

        malayAppUri = Uri.parse("market://details?id=malay.animals.names.with.sounds");
        indonesianAppUri = Uri.parse("market://details?id=indonesian.animals.names.with.sounds");
        filipinoAppUri = Uri.parse("market://details?id=filipino.animals.names.with.sounds");

        arabicAppUri = Uri.parse("market://details?id=arabic.animals.names.with.sounds");








        languageList = findViewById(R.id.list66);
        // List positions count from zero in the array's order, and the listener below maps
        // positions 0 to 20 to exactly 21 URIs; an array with more entries would leave the extra
        // rows doing nothing when tapped.
        languageAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.list1));
        languageList.setAdapter(languageAdapter);
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long j) {

                Intent goToMarket = null;


                // The checks are separate ifs rather than else-ifs, but since i has one value at
                // most one branch runs per tap.
                if (i == 0) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            danishAppUri);
                    // startActivity throws ActivityNotFoundException when no app can handle a
                    // market: URI; it is caught here so the tap does nothing instead of crashing
                    // the screen.
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 1) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            finnishAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 2) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            swedishAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 3) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            norwegianAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }





                if (i == 4) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            ukrainianAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }






                if (i == 5) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            polishAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }





                if (i == 6) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            dutchAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                // Position 7 points to the package this app itself is built under, judging by its
                // R class import.
                if (i == 7) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            germanAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 8) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            frenchAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 9) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            portugueseAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 10) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            spanishAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }



                if (i == 11) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            italianAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }





                if (i == 12) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            bulgarianAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }





                if (i == 13) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            turkishAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }






                if (i == 14) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            russianAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }









                if (i == 15) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            japaneseAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }






                if (i == 16) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            koreanAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 17) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            malayAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }




                if (i == 18) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            indonesianAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }





                if (i == 19) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            filipinoAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }





                // Position 20 is the last handled; any higher position runs none of the branches.
                if (i == 20) {
                    goToMarket = new Intent(Intent.ACTION_VIEW,
                            arabicAppUri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {

                    }

                }







            }
        });

    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_rate) {
            // The rating URI comes from AppState, not from the static fields above.
            Intent intent=new Intent(Intent.ACTION_VIEW, AppState.rateAppUri);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
               // Shown only when no activity can handle the rating intent; the menu then stays on
               // this screen.
               Toast.makeText(this, "Google Play are not installed", Toast.LENGTH_LONG).show();
            }

        }


        if (id == R.id.action_exit) {

            // Leaves this screen by starting MainActivity and finishing this one.
            goToMainActivity();

        }

        if (id == R.id.action_share_appli) {

            // Passes the app context from AppState, the shared text from AppState, and the txt7
            // string as the three arguments to AppUtils.shareApp.
            AppUtils.shareApp(AppState.context, AppState.shareText, getString(R.string.txt7));

        }


        // Every branch above falls through to this call, so its return value is what the method
        // reports even for handled items.
        return super.onOptionsItemSelected(item);
    }


    public void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this activity from the back stack, so pressing back from MainActivity
        // does not return here.
        finish();
    }
}
