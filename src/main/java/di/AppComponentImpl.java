package di;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import config.GlobalConfig;
import lifecycle.ActivityLifecycle;
import lifecycle.ApplicationDelegate;
import lifecycle.FragmentLifecycle;

public final class AppComponentImpl implements AppComponent {
    public final GlobalConfig globalConfig;
    public final Application application;
    private final Map<String, Object> extras = new HashMap<>();

    public AppComponentImpl(GlobalConfig globalConfig, Application application) {
        this.globalConfig = globalConfig;
        this.application = application;
    }

    /**
     * Gives the delegate the callbacks it registers on the application.
     */
    public void inject(ApplicationDelegate delegate) {
        delegate.activityCallbacks = new ActivityLifecycle();
        delegate.fragmentCallbacks = new FragmentLifecycle();
    }

    public Map<String, Object> extras() {
        return extras;
    }
}
