package com.google.android.gms.ads.internal.util;

/** Stands in for a Google Mobile Ads internal marker interface (a supertype of androidx.lifecycle.ThreadPoolFactory). */
public interface zzbv {
}
