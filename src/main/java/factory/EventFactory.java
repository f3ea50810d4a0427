/*
 * Supplier that returns a new Event on every get call, shared through the Holder singleton.
 */
package factory;

import app.functional.ValueSupplier;

public final class EventFactory implements ValueSupplier<Object> {

    @Override
    public Object get() {
        return new Event();
    }

    public static final class Holder {
        public static final EventFactory INSTANCE = new EventFactory();
    }
}
