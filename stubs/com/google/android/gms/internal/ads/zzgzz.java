package com.google.android.gms.internal.ads;

/** Stands in for the protobuf enum value type bundled in Google Mobile Ads. */
public interface zzgzz {
}
