// Stand-in for Google Mobile Ads' OnPaidEventListener (play-services-ads is served by no registry).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
