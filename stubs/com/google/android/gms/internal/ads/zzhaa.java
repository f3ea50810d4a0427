package com.google.android.gms.internal.ads;

/** Stands in for the protobuf enum map bundled in Google Mobile Ads: the enum value of a number. */
public interface zzhaa {
    zzgzz zza_3(int number);
}
