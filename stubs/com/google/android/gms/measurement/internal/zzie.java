package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stands in for play-services-measurement's internal measurement interface (the calls app.measurement/* forward). */
public interface zzie {
    int zza(String scope);

    long zzb();

    Object zzg(int index);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List<Bundle> zzm(String origin, String prefix);

    Map<String, Object> zzo(String origin, String prefix, boolean isUserProperty);

    void zzp(String scope);

    void zzq(String event, String name, Bundle value);

    void zzr(String scope);

    void zzs(String origin, String prefix, Bundle bundle);

    void zzt(String name, String key, Bundle event, long params);

    void zzu(zzgz listener);

    void zzv(Bundle bundle);

    void zzw(zzgy listener);

    void zzx(zzgz listener);
}
