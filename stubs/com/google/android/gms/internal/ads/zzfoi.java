package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/** Stands in for Google Mobile Ads' OMID publisher of an ad WebView. */
public final class zzfoi extends zzfoe {
    public zzfoi(WebView webView) {
        b = new zzfph(webView);
    }
}
