package com.melnovio.gc.autoclicker.automatictap.activity;

import com.android.billingclient.api.t0_2;

/**
 * Holds the activity strongly until run. Running only hands the googlePlayResult$4$1 block, bound
 * to this activity, to the call below.
 */
public final class ComparePricesResultRunnable implements Runnable {
    public final SubscribeComparePricesActivity activity;

    public ComparePricesResultRunnable(SubscribeComparePricesActivity subscribeComparePricesActivity) {
        this.activity = subscribeComparePricesActivity;
    }

    @Override
    public final void run() {
        // Starts the follow-up work for a Google Play result
        com.google.android.play.core.appupdate.e_2.f(t0_2.o(this.activity), null,
                new SubscribeComparePricesActivity$googlePlayResult$4$1(this.activity, null), 3);
    }
}
