package com.google.android.gms.internal.ads;

/** Stands in for a track candidate of Google Mobile Ads' bundled player's track selector: f is its format. */
public abstract class t00 {
    public final zzaf f;

    public t00(int rendererIndex, zzcz group, int trackIndex) {
        this.f = group.zzb(trackIndex);
    }

    public abstract int a();

    public abstract boolean b(t00 other);
}
