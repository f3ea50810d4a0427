/*
 * Returns the reference unchanged when it is non-null. On null it throws NullPointerException with
 * template formatted by args; the formatting runs only on that path.
 */
package helper;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, String template, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(template, args));
        }
        return reference;
    }
}
