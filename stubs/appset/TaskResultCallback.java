package appset;

import android.os.Binder;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stands in for play-services-appset's result callback: the service's answer completes the task. */
public final class TaskResultCallback extends Binder {
    public final TaskCompletionSource<AppSetIdInfo> source;

    public TaskResultCallback(TaskCompletionSource<AppSetIdInfo> source) {
        this.source = source;
    }

    public final void zzb(Status status, AppSetIdInfo info) {
        TaskUtil.setResultOrApiException(status, info, source);
    }
}
