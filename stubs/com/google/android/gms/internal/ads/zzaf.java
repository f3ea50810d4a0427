package com.google.android.gms.internal.ads;

/** Stands in for the media format of Google Mobile Ads' bundled player: zza() is its pixel count. */
public final class zzaf {
    public final int width;
    public final int height;

    public zzaf(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int zza() {
        return width * height;
    }
}
