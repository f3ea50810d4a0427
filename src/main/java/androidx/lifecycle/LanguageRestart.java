package androidx.lifecycle;

/**
 * restarted: the main screen was restarted after a language change (it then skips the update check).
 */
public final class LanguageRestart {
    public static boolean restarted;
}
