package com.melnovio.gc.autoclicker.automatictap.utils;

/**
 * Tells the accessibility service to stop clicking (its listener is set while it is connected).
 */
public final class ClickNotifier {
    private static Listener listener;

    private ClickNotifier() {
    }

    public static void setListener(Listener value) {
        listener = value;
    }

    public static void notifyListener() {
        if (listener != null) {
            listener.onNotify();
        }
    }

    public interface Listener {
        void onNotify();
    }
}
