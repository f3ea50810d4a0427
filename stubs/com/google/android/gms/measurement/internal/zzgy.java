package com.google.android.gms.measurement.internal;

/** Stands in for play-services-measurement's event interceptor type. */
public interface zzgy {
}
