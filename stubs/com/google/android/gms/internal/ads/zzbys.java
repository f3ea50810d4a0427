package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stands in for Google Mobile Ads' internal rewarded-ad loader (used by ads.rewarded.zzc): loads as RewardedAd.load does. */
public final class zzbys {
    private final Context context;
    private final String adUnitId;

    public zzbys(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(AdRequest adRequest, RewardedAdLoadCallback callback) {
        RewardedAd.load(context, adUnitId, adRequest, callback);
    }
}
