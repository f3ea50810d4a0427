// Stand-in for Google Mobile Ads' CustomEventAdapter (play-services-ads is served by no registry): only the
// banner view field `a` that a custom event's listener sets before it reports the load.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public final class CustomEventAdapter implements MediationBannerAdapter {
    public View a;
}
