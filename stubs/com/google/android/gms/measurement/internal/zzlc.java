package com.google.android.gms.measurement.internal;

/** Stands in for play-services-measurement's user property: name zzb, value zza(). */
public class zzlc {
    public final String zzb;
    private final Object value;

    public zzlc(String name, Object value) {
        this.zzb = name;
        this.value = value;
    }

    public final Object zza() {
        return value;
    }
}
