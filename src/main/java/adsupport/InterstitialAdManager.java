package adsupport;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melnovio.gc.autoclicker.automatictapx.R;

import logging.Logger;
import revenue.PaidEventListener;

/**
 * Process-wide holder of one cached interstitial ad. It loads one when created and again after
 * each one is shown (InterstitialFullScreenCallback).
 */
public final class InterstitialAdManager {
    public static InterstitialAdManager instance;

    /** The cached ad, or null; GCInterstitialAdActivity clears it when it closes. */
    public InterstitialAd interstitialAd;

    private final Context context;
    private final String adUnitId;
    private boolean loading;

    public InterstitialAdManager(Activity activity) {
        this.context = activity.getApplicationContext();
        this.adUnitId = activity.getString(R.string.admob_interstitial_ad);
        load();
    }

    /** Requests an ad unless one is cached or a request is running. */
    public void load() {
        if (interstitialAd != null || loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                ad.setOnPaidEventListener(new PaidEventListener());
                interstitialAd = ad;
                Logger.log("coreProcess-interstitial ad loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                Logger.log("coreProcess-interstitial ad failed to load: " + loadAdError.getMessage());
            }
        });
    }
}
