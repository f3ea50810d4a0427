// Stand-in for Google Mobile Ads' AdListener, a banner's events (play-services-ads is served by no registry).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
