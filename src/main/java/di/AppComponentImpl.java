package di;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import config.GlobalConfig;
import lifecycle.ActivityLifecycle;
import lifecycle.ApplicationDelegate;
import lifecycle.FragmentLifecycle;
import io.reactivex.plugins.RxJavaPlugins;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppComponentImpl implements AppComponent {
    public final GlobalConfig globalConfig;
    public final Application application;
    private final Map<String, Object> extras = new HashMap<>();
    private ServiceHolder serviceHolder;
    private RxErrorHandler errorHandler;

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

    @Override
    public synchronized ServiceHolder getServiceHolder() {
        if (serviceHolder == null) {
            // An error that reaches no subscriber (one that comes after its request was disposed)
            // is handed here instead of to the thread's uncaught-exception handler.
            RxJavaPlugins.setErrorHandler(getErrorHandler()::handleError);
            serviceHolder = new ServiceHolder(application);
        }
        return serviceHolder;
    }

    /** Logs each failed request. */
    @Override
    public synchronized RxErrorHandler getErrorHandler() {
        if (errorHandler == null) {
            errorHandler = new RxErrorHandler(application, (context, throwable) -> Log.w("RxErrorHandler", "request failed", throwable));
        }
        return errorHandler;
    }
}
