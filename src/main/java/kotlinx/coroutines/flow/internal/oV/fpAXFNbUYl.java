/*
 * Holds one public static String field that is not final, so any code can reassign it at run time;
 * the class has no methods.
 */
package kotlinx.coroutines.flow.internal.oV;

public final class fpAXFNbUYl {
    public static String HtXJ = "context";
}
