package com.google.android.gms.appset;

import com.google.android.gms.common.Feature;

/** Stands in for play-services-appset's feature list: zza is the app set id feature. */
public final class zze {
    public static final Feature zza = new Feature("app_set_id", 1L);
}
