/*
 * Supplier that returns a new Result on every get call, shared through the Holder singleton
 * instance.
 */
package factory;

import app.functional.ValueSupplier;

public final class ResultFactory implements ValueSupplier<Object> {

    @Override
    public Object get() {
        return new Result();
    }

    public static final class Holder {
        public static final ResultFactory INSTANCE = new ResultFactory();
    }
}
