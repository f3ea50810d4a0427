/*
 * Holds process-wide rewarded ad state in one static instance: the creating activity, one cached
 * ad, the ad unit id from resources, an in-flight flag and the screen to notify. The activities
 * and the load listener read and write these fields directly, and nothing here synchronizes that
 * access.
 */
package com.melnovio.gc.autoclicker.automatictap.admob;

import android.annotation.SuppressLint;
import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.gc.arch.base.BaseActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.melnovio.gc.autoclicker.automatictapx.R;

public final class RewardedAdManager {
    @SuppressLint("StaticFieldLeak")
    public static RewardedAdManager instance;

    public Activity context;
    public RewardedAd rewardedAd;

    public String adUnitId;
    public boolean loading;
    public RewardedAdCallback callback;

    public RewardedAdManager(BaseActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Read once at creation, so every load made through this instance uses the same ad unit.
        this.adUnitId = context.getString(R.string.admob_rewarded_ad);
    }

    public interface RewardedAdCallback {
        void onAdLoaded(RewardedAd rewardedAd);

        void onAdUnavailable();
    }
}
