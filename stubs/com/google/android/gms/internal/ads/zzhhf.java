package com.google.android.gms.internal.ads;

/** Stands in for a protobuf enum of Google Mobile Ads: zzb(n) is its value numbered n. */
public final class zzhhf implements zzgzz {
    public final int number;

    private zzhhf(int number) {
        this.number = number;
    }

    public static zzgzz zzb(int number) {
        return new zzhhf(number);
    }
}
