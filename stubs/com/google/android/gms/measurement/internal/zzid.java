package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for play-services-measurement's measurement front end as app.measurement.AppMeasurementFacade
 * calls it. No service behind it: it keeps in memory what it is given, and its getters answer its fields.
 */
public class zzid {
    public Boolean booleanFlag;
    public Double doubleFlag;
    public Integer integerFlag;
    public Long longFlag;
    public String stringFlag;
    public String zzo;
    public String zzp;
    public String zzq;
    public final List<zzlc> userProperties = new ArrayList<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();
    public final List<Bundle> events = new ArrayList<>();
    public final List<zzgz> listeners = new ArrayList<>();
    public zzgy interceptor;

    public Boolean zzi() {
        return booleanFlag;
    }

    public Double zzj() {
        return doubleFlag;
    }

    public Integer zzl() {
        return integerFlag;
    }

    public Long zzm() {
        return longFlag;
    }

    public String zzr() {
        return stringFlag;
    }

    public void zzh(String scope) {
    }

    public String zzo() {
        return zzo;
    }

    public String zzp() {
        return zzp;
    }

    public String zzq() {
        return zzq;
    }

    public List<zzlc> zzt(boolean isUserProperty) {
        return new ArrayList<>(userProperties);
    }

    public List<Bundle> zzs(String origin, String prefix) {
        return new ArrayList<>(conditionalUserProperties);
    }

    public Map<String, Object> zzu(String origin, String prefix, boolean isUserProperty) {
        Map<String, Object> map = new HashMap<>();
        for (zzlc property : userProperties) {
            map.put(property.zzb, property.zza());
        }
        return map;
    }

    /** Logs an event: the bundle is kept with the origin and name under "origin" and "name". */
    public void zzA(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    public void zzE(String origin, String name, Bundle params, boolean flag1, boolean flag2, long time) {
        zzA(origin, name, params);
    }

    public void zzD(String origin, String prefix, Bundle bundle) {
        conditionalUserProperties.remove(bundle);
    }

    public void zzP(Bundle bundle) {
        conditionalUserProperties.add(bundle);
    }

    public void zzJ(zzgz listener) {
        listeners.add(listener);
    }

    public void zzZ(zzgz listener) {
        listeners.remove(listener);
    }

    public void zzT(zzgy interceptor) {
        this.interceptor = interceptor;
    }
}
