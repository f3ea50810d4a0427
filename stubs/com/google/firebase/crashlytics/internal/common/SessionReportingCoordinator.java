// Stand-in for Firebase Crashlytics' internal SessionReportingCoordinator (the app has no Crashlytics
// artifact): only the static task-completion hook that SelectAppCallbacks' Continuation role calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** Whether the reporting task succeeded. */
    public static boolean a(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
