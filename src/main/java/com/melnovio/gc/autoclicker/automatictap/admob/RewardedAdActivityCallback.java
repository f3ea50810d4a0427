/*
 * Passes the manager's load results to one GCAdmobRewardedAdActivity, and both paths hide its
 * loading layout. An unavailable ad closes the screen through closeAd, and a loaded ad is shown
 * with a RewardedFullScreenCallback bound to the same screen.
 */
package com.melnovio.gc.autoclicker.automatictap.admob;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

import listeners.RewardListener;
import adsupport.RewardedFullScreenCallback;

public final class RewardedAdActivityCallback implements RewardedAdManager.RewardedAdCallback {

    public final GCAdmobRewardedAdActivity activity;

    public RewardedAdActivityCallback(GCAdmobRewardedAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        int from = activity.from;
        activity.binding.root.setVisibility(View.GONE);
        activity.closeAd();
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        activity.binding.root.setVisibility(View.GONE);
        RewardedFullScreenCallback fullScreenCallback = new RewardedFullScreenCallback(activity);
        // A null ad only hides the layout, and the screen stays open with nothing shown.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
        }
        if (rewardedAd != null) {
            rewardedAd.show(activity, new RewardListener(2));
        }
    }
}
