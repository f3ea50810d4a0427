package com.google.android.gms.internal.ads;

/** Stands in for the track selector of Google Mobile Ads' bundled player. */
public class zzyx {
    /** Whether a renderer's support flags (low 3 bits: 4 handled, 3 exceeds capabilities) accept a track. */
    public static boolean zzo(int support, boolean allowExceeding) {
        int level = support & 7;
        return level == 4 || (allowExceeding && level == 3);
    }
}
