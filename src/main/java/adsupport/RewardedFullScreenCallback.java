/*
 * Both full-screen outcomes, dismissal and a failure to show, end the same way: closeAd on the
 * rewarded-ad screen the callback was built with. No next ad is requested here.
 */
package adsupport;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melnovio.gc.autoclicker.automatictap.admob.GCAdmobRewardedAdActivity;

/**
 * Closes the rewarded-ad screen when its ad is dismissed or cannot be shown.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final GCAdmobRewardedAdActivity activity;

    public RewardedFullScreenCallback(GCAdmobRewardedAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.closeAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.closeAd();
    }
}
