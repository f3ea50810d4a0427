/*
 * Holds a single mutable public static string, "ext_from".
 */
package o.tXR;

public final class ZLVMXyYl {
    public static String aTca = "ext_from";
}
