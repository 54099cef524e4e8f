package app.session;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Loads one interstitial ad and, when asked to, shows it once it has loaded, unless the manager
 * was released in the meantime.
 */
public class InterstitialAdManager {
    /** The app's placement id is not part of this project; this placeholder stands in for it. */
    public static final String PLACEMENT_ID = "PLACEMENT_ID";

    public Context context;
    public InterstitialAd interstitialAd;
    public boolean released;
    public final boolean showWhenLoaded;
    /** Kept as the caller gives it; nothing reads it. */
    public final boolean secondFlag;

    public InterstitialAdManager(Context context, boolean showWhenLoaded, boolean secondFlag) {
        this.context = context;
        this.showWhenLoaded = showWhenLoaded;
        this.secondFlag = secondFlag;
    }

    public void loadNext() {
        interstitialAd = new InterstitialAd(context, PLACEMENT_ID);
        interstitialAd.setAdListener(ad -> {
            if (showWhenLoaded && !released) {
                ad.show();
            }
        });
        interstitialAd.loadAd();
    }
}
