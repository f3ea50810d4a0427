package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** Stands in for Google Mobile Ads' OMID session-state publisher: holds its WebView in b. */
public class zzfoe {
    public zzfph b = new zzfph(null);

    public final WebView zza() {
        return b.get();
    }
}
