package locales;

import android.content.Context;

public final class LocaleInitializer {
    /** Forgets the saved app language, so screens follow the device language again. */
    public static void initialize(Context context) {
        LocaleStore.prefs(context).edit().remove(LocaleStore.KEY).apply();
    }
}
