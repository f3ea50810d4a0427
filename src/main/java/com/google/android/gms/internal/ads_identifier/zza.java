/*
 * Binder proxy for an advertising-id service. zza() starts a request parcel stamped with the fixed
 * interface descriptor; the caller writes arguments and passes it to zzb(), which performs the
 * transaction and returns the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder b;
    public final String d;

    /**
     * The second argument is ignored; the descriptor is always the fixed name below.
     */
    public zza(IBinder remote, String ignored) {
        this.b = remote;
        this.d = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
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
     * On success the caller owns the returned reply and must recycle it. On a RuntimeException the
     * reply is recycled before rethrowing. The data parcel is recycled in every case, so callers
     * must not reuse it.
     */
    public final Parcel zzb(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.b.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
