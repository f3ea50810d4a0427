// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is served by no registry). There is no SDK to
// start: the stand-in ads need no set-up. Tests fill ads through AdsStandIn.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
