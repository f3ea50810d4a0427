package com.google.android.gms.internal.play_billing;

/** Stands in for a Play Billing library internal object (ThreadPoolFactory.sharedReader). */
public final class x0_2 {
}
