package androidx.collection;

import java.util.Collections;
import java.util.List;

/**
 * Collection helpers.
 */
public final class e_2 {
    private e_2() {
    }

    /** An immutable list holding only the given element. */
    public static <T> List<T> e(T element) {
        return Collections.singletonList(element);
    }

    /** Thrown when a counted index has overflowed. */
    public static void i() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
