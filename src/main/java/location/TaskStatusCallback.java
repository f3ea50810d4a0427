package location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task from the status a location call reports: a result on success, an ApiException otherwise.
 */
public final class TaskStatusCallback {
    public final TaskCompletionSource<Object> taskCompletionSource;

    public TaskStatusCallback(TaskCompletionSource<Object> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, taskCompletionSource);
    }
}
