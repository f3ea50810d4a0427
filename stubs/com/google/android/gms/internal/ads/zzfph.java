package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Stands in for Google Mobile Ads' OMID view holder: a weak reference to the ad WebView. */
public final class zzfph extends WeakReference<WebView> {
    public zzfph(WebView webView) {
        super(webView);
    }
}
