package locales;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public final class LocaleSwitcher {
    /**
     * Saves locale as the app language and switches the context's and the application's resources
     * to it. Returns whether the context's language changed.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        LocaleStore.prefs(context).edit().putString(LocaleStore.KEY, locale.toLanguageTag()).apply();
        if (locale.equals(LocaleStore.getLocale(context))) {
            return false;
        }
        LocaleStore.setLocale(context.getResources(), locale);
        Context appContext = Utils.getApp();
        if (appContext != context) {
            LocaleStore.setLocale(appContext.getResources(), locale);
        }
        return true;
    }

    /** The base context of a screen, in the saved app language if there is one. */
    public static Context attach(Context base) {
        Locale locale = LocaleStore.getSavedLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }
}
