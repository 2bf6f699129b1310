package com.facebook.ads;

/**
 * Stand-in for the Facebook banner's listener (no ad network here): told why a load failed.
 */
public interface AdListener {

    void onError(AdView ad, String errorMessage);
}
