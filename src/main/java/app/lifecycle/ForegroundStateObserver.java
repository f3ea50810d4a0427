/*
 * Tracks whether a host is in the started lifecycle state by writing its started flag. ON_START
 * sets it true, ON_STOP sets it false, and every other event leaves it unchanged.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundStateObserver implements LifecycleEventObserver {
    public final ObservedHost owner;

    public ForegroundStateObserver(ObservedHost observedHost) {
        this.owner = observedHost;
    }

    @Override 
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A null owner throws here, before any state is touched.
        Intrinsics.checkNotNull(this.owner, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            this.owner.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.owner.started = false;
        }
    }
}
