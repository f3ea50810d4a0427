// Stand-in for the Google Mobile Ads SDK's internal logger zzm (play-services-ads is served by no registry):
// zze logs a debug line.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    private zzm() {
    }

    public static void zze(String message) {
        Log.d("Ads", message);
    }
}
