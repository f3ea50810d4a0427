package locales;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app language: the locale a context's resources use now, and the one saved for later screens.
 */
public final class LocaleStore {
    static final String KEY = "appLocale";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_language", Context.MODE_PRIVATE);
    }

    /** The locale the context's resources currently use. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Switches the resources to the locale. */
    public static void setLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** The saved app language, or null to follow the device. */
    static Locale getSavedLocale(Context context) {
        String tag = prefs(context).getString(KEY, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }
}
