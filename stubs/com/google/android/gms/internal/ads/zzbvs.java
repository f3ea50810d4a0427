package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stands in for Google Mobile Ads' internal crash reporter (used by ads.rewarded.zzc): writes the error to the log. */
public final class zzbvs {
    private static final zzbvs INSTANCE = new zzbvs();

    public static zzbvs zza(Context context) {
        return INSTANCE;
    }

    public void zzg(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
