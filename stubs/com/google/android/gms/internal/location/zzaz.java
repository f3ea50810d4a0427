package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Status;

import location.TaskStatusCallback;

/**
 * Stands in for play-services-location's internal client (used by app.navigation.ActivityNavigator.accept).
 * There is no location service behind it: a call succeeds at once.
 */
public class zzaz {
    public void zzK(TaskStatusCallback callback) {
        callback.onResult(Status.RESULT_SUCCESS);
    }
}
