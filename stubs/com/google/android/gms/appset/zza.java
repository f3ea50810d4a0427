package com.google.android.gms.appset;

/** Stands in for play-services-appset's request parameters of an app set id call. */
public final class zza {
    public final String zza;
    public final String zzb;

    public zza(String zza, String zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
