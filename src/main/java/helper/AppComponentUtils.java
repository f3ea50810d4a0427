package helper;

import android.content.Context;

import com.melnovio.gc.autoclicker.automatictap.App;

import di.AppComponent;

public final class AppComponentUtils {
    private AppComponentUtils() {
    }

    /**
     * The component built by App; fails when the application is not App.
     */
    public static AppComponent obtainAppComponent(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("Application does not extend " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }
}
