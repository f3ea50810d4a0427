package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

/** Stands in for play-services-appset's AppSetIdClient (its internal classes clash with first-commit ones). */
public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
