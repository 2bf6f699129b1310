package com.sydadex;

/**
 * Ids of the ad units and of the other language versions of the app. The ad ids are placeholders.
 */
public class AdIds {

    /**
     * Number of entries in the word lists; MainActivity sets it.
     */
    static int wordCount;

    static final String googleBannerId = "placeholder-google-banner-id";
    static final String facebookBannerId = "placeholder-facebook-banner-id";
    static final String googleAdUnitId = "placeholder-google-ad-unit-id";
    static final String facebookAdUnitId = "placeholder-facebook-ad-unit-id";

    static final String firstAppId = "french.animals.names.with.sounds";
    static final String secondAppId = "spanish.animals.names.with.sounds";
    static final String thirdAppId = "italian.animals.names.with.sounds";
    static final String fifthAppId = "portuguese.animals.names.with.sounds";

    static final String appName = "German animal names";
}
