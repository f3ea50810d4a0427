package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.appset.zzd;

/** Stands in for play-services-appset's client builder: builds the zzd client for the AppSet API. */
public final class AppSetClientFactory extends Api.AbstractClientBuilder<zzd, Api.ApiOptions.NoOptions> {
    @Override
    public zzd buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                           ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new zzd(context, looper, settings, callbacks, listener);
    }
}
