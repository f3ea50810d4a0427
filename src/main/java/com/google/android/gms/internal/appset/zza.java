/*
 * Binder proxy for an app-set service. zza() builds a request parcel with the fixed descriptor,
 * and zzb() sends it as a blocking transaction. zzb() checks the reply for a remote exception and
 * then recycles both parcels, so no reply data reaches the caller.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder b;
    public final String d;

    public zza(IBinder remote, String ignored) {
        this.b = remote;
        this.d = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return this.b;
    }

    public final Parcel zza() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.d);
        return parcel;
    }

    /**
     * The code argument is ignored. Flag 0 makes the transaction synchronous, and readException
     * rethrows any exception the service wrote into the reply.
     */
    public final void zzb(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // The service only has one call, so the transaction code is always 1
            this.b.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
