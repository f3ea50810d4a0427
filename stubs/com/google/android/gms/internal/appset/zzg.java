package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import appset.TaskResultCallback;

/** Stands in for play-services-appset's IAppSetService proxy: call 1 sends the request and the callback. */
public final class zzg extends zza {
    public zzg(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void zzc(com.google.android.gms.appset.zza params, TaskResultCallback callback) throws RemoteException {
        Parcel data = zza();
        data.writeString(params.zza);
        data.writeString(params.zzb);
        data.writeStrongBinder(callback);
        zzb(1, data);
    }
}
