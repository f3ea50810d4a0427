/*
 * Process-wide singleton list of activities. Callers add and remove activities, and finishAll asks
 * every tracked activity to finish.
 */
package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, fed by lifecycle.ActivityLifecycle.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Iterating over a copy means remove calls during the loop cannot break it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
