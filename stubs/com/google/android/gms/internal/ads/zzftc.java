package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Stands in for Google Mobile Ads' executor factory. */
public interface zzftc {
    ExecutorService zza(int mode);

    ExecutorService zzb(ThreadFactory threadFactory, int mode);

    ExecutorService zzc(int threadCount, ThreadFactory threadFactory, int mode);
}
