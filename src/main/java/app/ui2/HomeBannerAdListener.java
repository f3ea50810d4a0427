/*
 * Reacts to the home banner ad loading or failing by updating views on MainTabActivity's binding.
 * On failure it hides both the loading text and the ad container; on success it hides only the
 * loading text, attaches a PaidEventListener to the activity's ad view and stores an expiry time
 * under homeBannerWatchTime.
 */
package app.ui2;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

import databinding.MainTabBinding;

import revenue.PaidEventListener;

public final class HomeBannerAdListener extends AdListener {
    public final MainTabActivity activity;

    public HomeBannerAdListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);

        MainTabBinding viewBinding = this.activity.viewBinding;
        // Both callbacks throw if the activity's viewBinding is not yet set.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedProperty("viewBinding");
            throw null;
        }
        viewBinding.tvAdLoading.setVisibility(View.GONE);

        MainTabBinding viewBinding2 = this.activity.viewBinding;
        if (viewBinding2 != null) {
            viewBinding2.adViewContainer.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedProperty("viewBinding");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        BaseAdView baseAdView = this.activity.getAdView();
        if (baseAdView != null) {
            // Skipped when the activity exposes no ad view; the loading text is hidden either way.
            baseAdView.setOnPaidEventListener(new PaidEventListener());
        }
        MainTabBinding binding = this.activity.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("viewBinding");
            throw null;
        }
        binding.tvAdLoading.setVisibility(View.GONE);

        // 12 hours
        long newExpireTime = System.currentTimeMillis() + 43200000L;
        // This putLong takes the value first and the key second.
        PreferenceHelper.getInstance().putLong(newExpireTime, "homeBannerWatchTime");
    }
}
