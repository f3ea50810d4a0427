// Stand-in for Google Mobile Ads' MediationBannerAdapter (play-services-ads is served by no registry):
// the type a MediationBannerListener's events name as their source.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
