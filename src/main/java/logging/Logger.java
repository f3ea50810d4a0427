package logging;

import android.util.Log;

/**
 * Debug log of the ad flow.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
