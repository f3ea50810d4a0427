package androidx.lifecycle;

/**
 * h: the main screen was restarted after a language change (it then skips the update check).
 */
public final class k0_2 {
    public static boolean h;
}
