package com.facebook.ads;

/**
 * Stand-in for the ad network's listener: told when an interstitial has loaded.
 */
public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad);
}
