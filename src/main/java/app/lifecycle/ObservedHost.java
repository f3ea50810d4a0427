package app.lifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Knows whether the app's process is in the foreground: started turns true on the process's
 * start and false on its stop, set by ForegroundStateObserver. Create it on the main thread.
 */
public class ObservedHost {
    public boolean started;

    public ObservedHost() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundStateObserver(this));
    }
}
