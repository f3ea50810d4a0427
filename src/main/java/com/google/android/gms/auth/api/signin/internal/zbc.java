/*
 * Loader that starts sign-in on each client in the given set, then waits in its background thread
 * for up to five seconds. It waits until every started sign-in has called onComplete, which
 * releases one permit of a semaphore that starts at zero.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class zbc extends AsyncTaskLoader implements SignInConnectionListener {
    public final Semaphore o;
    public final Set p;

    public zbc(Context context, Set apiClients) {
        super(context);
        this.o = new Semaphore(0);
        this.p = apiClients;
    }

    @Override
    public final Object loadInBackground() {
        int it = 0;
        for (GoogleApiClient client : (Set<GoogleApiClient>) p) {
            if (client.maybeSignIn(this)) {
                it++;
            }
        }
        // For example, two started clients need two onComplete calls, and with none started
        // tryAcquire returns at once. Its result is ignored, so a timeout and a full completion
        // both return null.
        try {
            // Wait up to 5 seconds for every started sign-in to complete
            o.tryAcquire(it, 5, TimeUnit.SECONDS);
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onComplete() {
        o.release();
    }

    @Override
    public final void onStartLoading() {
        // Clearing leftover permits before forceLoad stops releases from an earlier load from
        // cutting the next wait short.
        o.drainPermits();
        forceLoad();
    }
}
