/*
 * Function-style interface that maps a value of type F to a value of type T.
 */
package util;

public interface Transformer<F, T> {

    T apply(F f);

    @Override
    boolean equals(Object obj);
}
