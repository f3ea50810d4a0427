/*
 * Client for the app-set id API. The static Api is built once at class load from a factory and a
 * client key. Each getAppSetIdInfo call first checks that Google Play Services is available at
 * version 212800000 or later. If it is, the call queues a read that runs zzm against the bound
 * service. Otherwise it returns an already-failed task without contacting the service.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appset.AppSetClientFactory;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    /**
     * Shared by every instance; passed to the GoogleApi superclass so connections are keyed by
     * this Api.
     */
    public static final Api<Api.ApiOptions.NoOptions> l;
    public final Context j;
    public final GoogleApiAvailabilityLight k;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        AppSetClientFactory factory = new AppSetClientFactory();
        l = new Api<>("AppSet.API", factory, clientKey);
    }

    public zzp(Context context, GoogleApiAvailabilityLight playServices) {
        super(context, l, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.j = context;
        this.k = playServices;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Zero is ConnectionResult.SUCCESS; any other result, such as a missing or outdated Play
        // Services, takes the failure path.
        if (this.k.isGooglePlayServicesAvailable(this.j, 212800000) == 0) {
            // Declares the required feature and method key 27601, and turns off automatic
            // resolution of missing features.
            return doRead(TaskApiCall.builder().setFeatures(com.google.android.gms.appset.zze.zza).run(new zzm(this))
                    .setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
        }
        // Returns a failed task carrying status code 17 instead of throwing to the caller.
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
