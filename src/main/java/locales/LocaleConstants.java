package locales;

import android.content.res.Resources;

import java.util.Locale;

public final class LocaleConstants {
    /** The device's language (the system configuration, which app-side changes do not touch). */
    public static Locale systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
}
