package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's interstitial, which no registry here serves. It serves no ad:
 * loadAd() reports the ad loaded on the main thread, show() and destroy() record their call.
 */
public class InterstitialAd {
    public boolean shown;
    public boolean destroyed;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        shown = true;
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
