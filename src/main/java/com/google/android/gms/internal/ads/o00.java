/*
 * Track-candidate entry built on t00 that records two ints. One is whether the given mode passes
 * the zzyx.zzo check against the parameters' zzT value, and the other is taken from f. Entries
 * sort by that second value.
 */
package com.google.android.gms.internal.ads;

public final class o00 extends t00 implements Comparable {
    public final int h;
    public final int i;

    public o00(int rendererIndex, zzcz formatInfo, int trackIndex, zzyl parameters, int mode) {
        super(rendererIndex, formatInfo, trackIndex);
        boolean matchesFlags;
        if (zzyx.zzo(mode, parameters.zzT)) {
            matchesFlags = true;
        } else {
            matchesFlags = false;
        }
        // Stored as 1 when the flag check passes and 0 otherwise, and returned from a().
        this.h = matchesFlags ? 1 : 0;
        this.i = f.zza();
    }

    @Override
    public final int a() {
        return this.h;
    }

    @Override
    public final boolean b(t00 other) {
        // Always false, whatever the other candidate is.
        return false;
    }

    @Override
    public final int compareTo(Object target) {
        // Orders ascending by i; the cast throws ClassCastException if the target is not an o00.
        return Integer.compare(this.i, ((o00) target).i);
    }
}
