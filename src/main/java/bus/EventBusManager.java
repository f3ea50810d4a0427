/*
 * A singleton wrapper for registering objects on the default EventBus. register first scans the
 * class chain for @Subscribe methods, because EventBus.register throws for a subscriber class that
 * has none.
 */
package bus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers objects on the default EventBus, skipping those without a @Subscribe method and those
 * already registered.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // The isRegistered check stops a second register call, which EventBus would reject.
        if (hasSubscriberMethod(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering an object that was never registered does nothing here.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscriberMethod(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            // The walk stops at the first JDK, Android or AndroidX class. For example, a subclass
            // of BaseFragment is checked, then BaseFragment, and the walk ends at androidx
            // Fragment.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            // getDeclaredMethods lists private methods but not inherited ones, which is why each
            // superclass is visited in turn.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
