package com.google.android.gms.internal.ads;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Handles a crashed WebView renderer.
 */
public final class ll extends WebViewClient {
    public final zzfoi a;

    public ll(zzfoi owner) {
        super();
        this.a = owner;
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        detail.toString();
        String.valueOf(webView);
        // Reference comparison, so the holder is reset only for the owner's current view.
        if (this.a.zza() == webView) {
            // The crashed WebView was the active one; replace its holder with an empty one
            zzfoe owner = this.a;
            owner.b = new zzfph(null);
        }
        webView.destroy();
        // Returning true marks the crash as handled, so the app process is not killed.
        return true;
    }
}
