package adsupport;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melnovio.gc.autoclicker.automatictap.admob.GCInterstitialAdActivity;

/**
 * Closes the interstitial screen when its ad is dismissed or cannot be shown, then loads the next ad.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final GCInterstitialAdActivity activity;

    public InterstitialFullScreenCallback(GCInterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        close();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        close();
    }

    private void close() {
        // closeInterstitial finishes the screen, which drops the spent ad, so load() requests a new one.
        activity.closeInterstitial();
        if (InterstitialAdManager.instance != null) {
            InterstitialAdManager.instance.load();
        }
    }
}
