package com.google.android.gms.internal.ads;

/** Stands in for the track group of Google Mobile Ads' bundled player: the formats of its tracks. */
public final class zzcz {
    private final zzaf[] formats;

    public zzcz(zzaf... formats) {
        this.formats = formats;
    }

    public zzaf zzb(int index) {
        return formats[index];
    }
}
