package com.google.android.gms.internal.measurement;

/** Stands in for a play-services-measurement internal marker interface (a supertype of androidx.lifecycle.ThreadPoolFactory). */
public interface zzkh {
}
