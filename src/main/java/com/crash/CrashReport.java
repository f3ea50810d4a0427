package com.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Crash report. The first report installs a handler that stores the stack trace of an uncaught
 * exception (preference "crashReport") before the process dies; showAlertDialog shows a stored
 * report once and then forgets it, and shows nothing when there is none.
 */
public final class CrashReport {
    private static final String KEY = "crashReport";
    private final Activity activity;

    public CrashReport(Activity activity) {
        this.activity = activity;
        install();
    }

    private static synchronized void install() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof Recorder) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Recorder(previous));
    }

    public void showAlertDialog() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        String text = prefs.getString(KEY, "");
        if (text == null || text.isEmpty() || activity.isFinishing()) {
            return;
        }
        prefs.putString(KEY, "");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.text_crash_report)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static final class Recorder implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        Recorder(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            try {
                // commit, not apply: the process is about to end.
                PreferenceHelper.getInstance().preferences.edit()
                        .putString(KEY, Log.getStackTraceString(error)).commit();
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
