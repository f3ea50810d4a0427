package base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import di.AppComponent;

/**
 * The Application lifecycle calls App forwards to its delegate.
 */
public interface IAppDelegate {
    void attachBaseContext(@NonNull Context context);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);

    @NonNull
    AppComponent getAppComponent();
}
