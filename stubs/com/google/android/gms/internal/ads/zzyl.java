package com.google.android.gms.internal.ads;

/** Stands in for the track-selection parameters of Google Mobile Ads' bundled player: zzT allows tracks that exceed the renderer's capabilities. */
public class zzyl {
    public final boolean zzT;

    public zzyl(boolean zzT) {
        this.zzT = zzT;
    }
}
