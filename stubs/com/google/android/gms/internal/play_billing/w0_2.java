package com.google.android.gms.internal.play_billing;

/** Stands in for a Play Billing library internal object (ThreadPoolFactory.sharedWriter). */
public final class w0_2 {
}
