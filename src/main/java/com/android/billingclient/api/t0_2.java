package com.android.billingclient.api;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class t0_2 {
    private static long lastId;

    private t0_2() {
    }

    /**
     * The owner's lifecycleScope.
     */
    public static LifecycleCoroutineScope o(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * A new config id: the current time in ms, moved past the last id handed out.
     */
    public static synchronized long p() {
        lastId = Math.max(System.currentTimeMillis(), lastId + 1);
        return lastId;
    }
}
