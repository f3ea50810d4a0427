package lifecycle;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Per-module Application hooks, which ApplicationDelegate calls in list order.
 */
public interface ModuleListener {

    /**
     * Called with the application's base context.
     */
    void attachBaseContext(@NonNull Context context);

    /**
     * Called after the app component has been created.
     */
    void onCreate(@NonNull Application application);

    /**
     * Called when the application delegate is torn down.
     */
    void onTerminate(@NonNull Application application);
}
