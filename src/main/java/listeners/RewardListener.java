package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Records whether the rewarded ad being shown granted its reward, so whoever hears the screen close
 * (GCAdmobRewardedAdActivity.CloseListener) can tell with takeEarned().
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    private static boolean earned;

    public final int type;

    public RewardListener(int type) {
        this.type = type;
        // A new ad is about to be shown: nothing of it is earned yet.
        earned = false;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        earned = true;
    }

    /** Whether the last rewarded ad was watched to its reward; clears the record, so each reward counts once. */
    public static boolean takeEarned() {
        boolean result = earned;
        earned = false;
        return result;
    }
}
