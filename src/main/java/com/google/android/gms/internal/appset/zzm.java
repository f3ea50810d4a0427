/*
 * Remote call run with a connected client and a TaskCompletionSource. It casts the client's
 * service to zzg and calls zzc with a new request object. A callback wrapping the source lets the
 * service's answer complete the task.
 */
package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.TaskResultCallback;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp impl) {
        this.zza = impl;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        BaseGmsClient appSetClient = (zzd) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        ((zzg) appSetClient.getService()).zzc(new com.google.android.gms.appset.zza(null, null), new TaskResultCallback(source));
    }
}
