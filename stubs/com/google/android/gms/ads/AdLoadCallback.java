// Stand-in for Google Mobile Ads' AdLoadCallback, a full-screen ad's load result (play-services-ads is served
// by no registry).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
