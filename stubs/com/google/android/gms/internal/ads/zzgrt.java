package com.google.android.gms.internal.ads;

/** Stands in for a Google Mobile Ads internal marker interface (a supertype of androidx.lifecycle.ThreadPoolFactory). */
public interface zzgrt {
}
