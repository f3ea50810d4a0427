// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, served by no registry):
// not part of the real API. It holds the test hooks (only tests call setFill/setWatchToEnd) and the answers
// every stand-in ad gives: loads answer "no fill" (code 3) unless a test filled them; a shown full-screen ad
// reports shown, then dismisses itself; a rewarded ad grants its reward only when watched to the end.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsStandIn {
    private static boolean fill;
    private static boolean watchToEnd;

    private AdsStandIn() {
    }

    /** Test hook: true makes the following loads succeed; false (the start) makes them answer "no fill". */
    public static void setFill(boolean on) {
        fill = on;
    }

    /** Test hook: true makes a shown rewarded ad play to the end, so it grants its reward. */
    public static void setWatchToEnd(boolean on) {
        watchToEnd = on;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static boolean filled() {
        return fill;
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Answers a full-screen ad's load on the main looper: the ad, or "no fill". */
    public static <T> void load(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /** Shows a full-screen ad: shown, then (if watched to the end) the reward, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            post(() -> {
                if (reward != null && watchToEnd) {
                    reward.run();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
