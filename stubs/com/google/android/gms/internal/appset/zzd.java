package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** Stands in for play-services-appset's client: binds the app set service and wraps it in zzg. */
public final class zzd extends GmsClient<zzg> {
    public zzd(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 300, settings, callbacks, listener);
    }

    @Override
    protected zzg createServiceInterface(IBinder binder) {
        return new zzg(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public Feature[] getApiFeatures() {
        return new Feature[]{com.google.android.gms.appset.zze.zza};
    }
}
