package com.android.billingclient.api;

import revenue.PaidEventListener;

/**
 * The banner's paid-event listener (HomeBannerAdListener): logs ad revenue like every other ad.
 */
public final class x0_2 extends PaidEventListener {
}
