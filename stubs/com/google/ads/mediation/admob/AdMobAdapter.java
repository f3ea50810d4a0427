// Stand-in for Google Mobile Ads' AdMobAdapter (play-services-ads is served by no registry): the class whose
// name keys the AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
