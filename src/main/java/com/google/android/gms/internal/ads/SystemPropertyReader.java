package com.google.android.gms.internal.ads;

/**
 * System properties (ro.build.display.id and the like).
 */
public final class SystemPropertyReader {
    /** The property's value, or null when it cannot be read. */
    public static String get(String name) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
