/*
 * Defers a rewarded ad load until the Runnable is run. The constructor stores the context, ad unit
 * id, request and callback in final fields, and run() passes them to new zzbys(context,
 * adUnitId).zza along with adRequest.zza(). Only IllegalStateException from that call is caught
 * and reported through zzbvs.zza(context).zzg. Any other exception leaves run(), including a
 * NullPointerException from a null adRequest.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzbys;

import kotlin.random.TAhp.EmYJP;

public final class zzc implements Runnable {
    public final Context zza;
    public final String zzb;
    public final AdRequest zzc;
    public final RewardedAdLoadCallback zzd;

    public zzc(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        this.zza = context;
        this.zzb = adUnitId;
        this.zzc = adRequest;
        this.zzd = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.zza;
        String adUnitId = this.zzb;
        AdRequest adRequest = this.zzc;
        RewardedAdLoadCallback rewardedAdLoadCallback = this.zzd;
        try {
            new zzbys(context, adUnitId).zza(adRequest.zza(), rewardedAdLoadCallback);
        } catch (IllegalStateException e) {
            zzbvs.zza(context).zzg(e, EmYJP.vBwuGDZp);
        }
    }
}
