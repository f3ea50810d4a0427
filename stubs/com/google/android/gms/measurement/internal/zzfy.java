package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for play-services-measurement's measurement host: its zzid (zzq), an id source (zzv),
 * an ad-exposure record (zzd) and the clock (zzav). No measurement service behind it.
 */
public class zzfy {
    private final zzid service = new zzid();
    private final Ids ids = new Ids();
    private final Exposures exposures = new Exposures();

    public zzid zzq() {
        return service;
    }

    public Ids zzv() {
        return ids;
    }

    public Exposures zzd() {
        return exposures;
    }

    public Clock zzav() {
        return DefaultClock.getInstance();
    }

    /** Hands out ids, one higher each call. */
    public static class Ids {
        private final AtomicLong last = new AtomicLong();

        public long zzq() {
            return last.incrementAndGet();
        }
    }

    /** Ad units whose exposure began (zzd) and has not ended (zze), with the begin time. */
    public static class Exposures {
        public final Map<String, Long> started = new HashMap<>();

        public void zzd(String adUnit, long time) {
            started.put(adUnit, time);
        }

        public void zze(String adUnit, long time) {
            started.remove(adUnit);
        }
    }
}
