package integration;

import android.app.Application;
import android.content.Context;

import java.util.List;

import config.GlobalConfig;
import lifecycle.ModuleListener;

/**
 * A module named in the manifest's meta-data (value "ConfigModule") that ApplicationDelegate loads.
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfig.Builder builder);

    void addModuleListeners(List<ModuleListener> listeners);

    void addActivityCallbacks(List<Application.ActivityLifecycleCallbacks> callbacks);
}
