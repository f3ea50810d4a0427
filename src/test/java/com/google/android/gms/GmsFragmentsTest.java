/*
 * Exercises assorted Play services internal classes directly under Robolectric: a
 * render-process-gone handler, ordering of track candidates, and two binder proxies calling an
 * in-process Binder. It also covers the app-set-id client with Play services absent, and the zbc
 * sign-in loader with clients that finish on other threads. The nested Remote and Client classes
 * play the far side of the binder and sign-in calls. completed is static state shared with those
 * threads.
 */
package com.google.android.gms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.google.android.gms.auth.api.signin.internal.zbc;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.SignInConnectionListener;
import com.google.android.gms.common.api.internal.zaag;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.appset.zzp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class GmsFragmentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCrashedRendererEmptiesTheHolderOnlyOfTheOwnersViewAndIsHandled() {
        // The detail reports a crash so that the crash path is taken.
        RenderProcessGoneDetail detail = new RenderProcessGoneDetail() {
            public boolean didCrash() { return true; }
            public int rendererPriorityAtExit() { return 0; }
        };
        WebView current = new WebView(app);
        WebView other = new WebView(app);
        zzfoi owner = new zzfoi(current);
        // The holder is captured first so the test can tell whether owner.b was replaced.
        zzfph holder = owner.b;

        // For a WebView that is not the owner's, the call returns true and that view is destroyed,
        // but owner.b stays the same holder.
        assertTrue(new ll(owner).onRenderProcessGone(other, detail));
        assertSame(holder, owner.b);
        assertTrue(shadowOf(other).wasDestroyCalled());

        // For the owner's own WebView the holder is emptied too, so owner.zza() then returns null.
        assertTrue(new ll(owner).onRenderProcessGone(current, detail));
        assertNull(owner.zza());
        assertTrue(shadowOf(current).wasDestroyCalled());
    }

    @Test
    public void trackCandidatesOrderByFormat() {
        // The two candidates differ only in their third argument. The one built with 1 must order
        // first, and compareTo must agree in both directions.
        zzcz formats = new zzcz(new zzaf(40, 30), new zzaf(10, 10));
        o00 big = new o00(0, formats, 0, new zzyl(false), 4);
        o00 small = new o00(0, formats, 1, new zzyl(false), 4);
        assertTrue(small.compareTo(big) < 0 && big.compareTo(small) > 0);
    }

    /** Remote end: checks the interface token, keeps the call, answers 7 or throws. */
    static class Remote extends Binder {
        final String descriptor;
        final boolean fail;
        int code;
        String payload;

        Remote(String descriptor, boolean fail) {
            this.descriptor = descriptor;
            this.fail = fail;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws SecurityException if the proxy wrote a different token, so a
            // proxy with the wrong descriptor fails here.
            data.enforceInterface(descriptor);
            this.code = code;
            payload = data.readString();
            if (fail) {
                // writeException places the exception in the reply, and reading the reply on the
                // calling side rethrows it.
                reply.writeException(new IllegalStateException());
            } else {
                reply.writeNoException();
                reply.writeInt(7);
            }
            return true;
        }
    }

    @Test
    public void binderProxiesSendTheirTokenAndCallAndRaiseRemoteExceptions() throws Exception {
        String adId = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
        Remote remote = new Remote(adId, false);
        var adProxy = new com.google.android.gms.internal.ads_identifier.zza(remote, "x");
        // The Parcel from zza already carries the interface token, because enforceInterface
        // passes, and the test appends its own string after it.
        Parcel data = adProxy.zza();
        data.writeString("hi");
        // The reply comes back past its no-exception header, so readInt reads the remote's 7.
        assertEquals(7, adProxy.zzb(5, data).readInt());
        assertEquals(5, remote.code);
        assertEquals("hi", remote.payload);
        var failing = new com.google.android.gms.internal.ads_identifier.zza(new Remote(adId, true), "x");
        // The remote's IllegalStateException surfaces as an exception thrown from zzb.
        assertThrows(IllegalStateException.class, () -> failing.zzb(1, failing.zza()));

        remote = new Remote("com.google.android.gms.appset.internal.IAppSetService", false);
        var setProxy = new com.google.android.gms.internal.appset.zza(remote, "x");
        setProxy.zzb(5, setProxy.zza());
        // The app-set proxy was asked for code 5 but transacted with 1.
        assertEquals(1, remote.code);
    }

    @Test
    public void appSetIdFailsWithoutACallWhenPlayServicesIsMissing() {
        // Robolectric has no Play services package installed, so the task completes with an
        // ApiException whose status code must be 17.
        Exception error = new zzp(app, GoogleApiAvailabilityLight.getInstance()).getAppSetIdInfo().getException();
        assertEquals(17, ((ApiException) error).getStatusCode());
    }

    /**
     * Incremented on the sign-in threads and read on the test thread, hence atomic.
     */
    static final AtomicInteger completed = new AtomicInteger();

    /** Answers maybeSignIn with starts; a started sign-in completes 100 ms later on another thread. */
    static class Client extends zaag {
        final boolean starts;

        Client(boolean starts) {
            super("client");
            this.starts = starts;
        }

        @Override
        public boolean maybeSignIn(SignInConnectionListener listener) {
            if (starts) {
                // The listener is completed from a new thread after 100 ms, so the loader must
                // wait across threads.
                new Thread(() -> {
                    LockSupport.parkNanos(100_000_000);
                    completed.incrementAndGet();
                    listener.onComplete();
                }).start();
            }
            return starts;
        }
    }

    @Test
    public void signInLoaderWaitsForEveryStartedSignInAndDropsLateCompletions() {
        // Three clients, two of which start a sign-in. They are held in a HashSet, so their order
        // is not fixed.
        zbc loader = new zbc(app, new HashSet<>(Arrays.asList(new Client(true), new Client(false), new Client(true))));
        long start = System.nanoTime();
        // By the time loadInBackground returns null, both started sign-ins have completed. The 4 s
        // bound keeps the wait tied to their 100 ms rather than to a long timeout.
        assertNull(loader.loadInBackground());
        assertEquals(2, completed.get());
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(4));

        zbc idle = new zbc(app, Collections.emptySet());
        // This completion arrives with no sign-in pending, and the assertion below requires that
        // nothing is left over from it once loading starts.
        idle.onComplete();
        idle.onStartLoading();
        assertEquals(0, idle.o.availablePermits());
    }
}
