package com.melnovio.gc.autoclicker.automatictap.activity;

import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType;

/**
 * Holds the activity strongly until run. Running hands the activity a successful restore
 * through googlePlayResult.
 */
public final class ComparePricesResultRunnable implements Runnable {
    public final SubscribeComparePricesActivity activity;

    public ComparePricesResultRunnable(SubscribeComparePricesActivity subscribeComparePricesActivity) {
        this.activity = subscribeComparePricesActivity;
    }

    @Override
    public final void run() {
        // Starts the follow-up work for a Google Play result
        this.activity.googlePlayResult(GCGooglePlayType.PURCHASE_RESTORE_SUCCESS);
    }
}
