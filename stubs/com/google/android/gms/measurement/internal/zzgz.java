package com.google.android.gms.measurement.internal;

/** Stands in for play-services-measurement's event listener type. */
public interface zzgz {
}
