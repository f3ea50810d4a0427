/*
 * Pushes every created activity onto AppManager and removes every destroyed one, whatever its
 * type. Only activities that implement IActivity get an ActivityDelegate, stored in a map keyed by
 * the activity. Each later callback looks that delegate up and forwards the event, and does
 * nothing for other activities. The entry is removed on destroy, so the map only holds IActivity
 * instances that have not yet been destroyed.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import base.IActivity;
import manager.AppManager;

/**
 * Keeps AppManager's activity stack and gives every IActivity an ActivityDelegate.
 */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by the activity instance itself. A recreated activity, such as one rebuilt after a
     * configuration change, is a new key and gets a new delegate.
     */
    private final Map<Activity, ActivityDelegate> delegates = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        AppManager.getInstance().add(activity);
        if (activity instanceof IActivity) {
            // The delegate is put in the map before its onCreate runs, so it is already registered
            // while onCreate executes.
            ActivityDelegate delegate = new ActivityDelegate(activity);
            delegates.put(activity, delegate);
            delegate.onCreate();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ActivityDelegate delegate = delegates.get(activity);
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ActivityDelegate delegate = delegates.get(activity);
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ActivityDelegate delegate = delegates.get(activity);
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ActivityDelegate delegate = delegates.get(activity);
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        ActivityDelegate delegate = delegates.get(activity);
        if (delegate != null) {
            // The outState bundle is not passed on; the delegate is only told that a save
            // happened.
            delegate.onSaveInstanceState();
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AppManager.getInstance().remove(activity);
        // remove returns the delegate and drops the entry in one step, so onDestroy runs on a
        // delegate that no later callback can find.
        ActivityDelegate delegate = delegates.remove(activity);
        if (delegate != null) {
            delegate.onDestroy();
        }
    }
}
