/*
 * Single-method interface whose implementations produce a value of type T on request.
 */
package app.functional;

public interface ValueSupplier<T> {
   T get();
}
