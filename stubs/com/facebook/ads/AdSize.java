package com.facebook.ads;

/**
 * Stand-in for the Facebook banner's sizes (no ad network here): a banner's height in pixels.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
