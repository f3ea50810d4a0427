/*
 * Receives the result of the RewardedAd.load started in initData, records it on the shared
 * RewardedAdManager, clears the loading flag and forwards the outcome to whatever callback the
 * manager holds at that moment.
 */
package com.melnovio.gc.autoclicker.automatictap.admob;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.melnovio.gc.autoclicker.automatictapx.R;

import revenue.PaidEventListener;

import logging.Logger;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    public RewardedAdLoadListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        rewardedAd.setOnPaidEventListener(new PaidEventListener());
        // The ad is cached before the result is forwarded, so if the callback is null because the
        // screen already closed, the next screen finds the ad and takes the cached branch.
        manager.rewardedAd = rewardedAd;
        Logger.log("coreProcess-激励视频请求成功");
        // Cleared before the callback runs, so the next launch can load again or use the cache.
        this.manager.loading = false;
        if (this.manager.callback != null) {
            this.manager.callback.onAdLoaded(rewardedAd);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        this.manager.loading = false;
        // Shown with the manager's context, the activity that created the manager, before the
        // callback closes the current screen.
        Toast.makeText(manager.context, this.manager.context.getString(R.string.text_video_ad_err2), Toast.LENGTH_SHORT).show();
        Logger.log("coreProcess-激励视频请求失败");
        if (this.manager.callback != null) {
            this.manager.callback.onAdUnavailable();
        }
    }
}
