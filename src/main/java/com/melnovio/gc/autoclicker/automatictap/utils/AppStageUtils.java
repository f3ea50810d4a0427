/*
 * Sorts the time since first install into stages by whole elapsed days, reading the install time
 * from the package manager on each call.
 */
package com.melnovio.gc.autoclicker.automatictap.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * How long the app has been installed, in stages; stages up to DAYS_4_TO_7 (ordinal 3) are the
 * first seven days.
 */
public final class AppStageUtils {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public enum Stage { DAY_1, DAY_2, DAY_3, DAYS_4_TO_7, DAYS_8_TO_14, LATER }

    private AppStageUtils() {
    }

    public static Stage getStage(Context context) throws PackageManager.NameNotFoundException {
        long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        // Division truncates, so 47 hours gives days = 1 and DAY_2; a zero or negative count, such
        // as from a clock set before install, lands in DAY_1.
        long days = (System.currentTimeMillis() - installed) / DAY;
        if (days <= 0) {
            return Stage.DAY_1;
        } else if (days < 3) {
            // Only 1 or 2 reach here, so 2 maps to DAY_3.
            return days == 1 ? Stage.DAY_2 : Stage.DAY_3;
        } else if (days < 7) {
            return Stage.DAYS_4_TO_7;
        } else if (days < 14) {
            return Stage.DAYS_8_TO_14;
        }
        return Stage.LATER;
    }
}
