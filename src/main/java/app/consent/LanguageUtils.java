/*
 * Supplies the language choices: a fixed map from locale code to each language's own name, and a
 * list of LanguageModel items built from a locale-to-icon map. getLanguageModels walks the icon
 * map in insertion order and takes each name from getLanguageNames by the same key. The two maps
 * must therefore use matching keys.
 */
package app.consent;

import android.content.Context;

import app.constants.AppStringConstants;

import com.lxj.xpopup.core.qfa.BUFoGUJ;
import com.melnovio.gc.autoclicker.automatictap.model.LanguageModel;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LanguageUtils {

    public static String getMobileLanguageLabel(Context context) {
        // Reads a string resource, so the label follows the app's current locale configuration.
        String mobileLanguage = context.getResources().getString(R.string.text_mobile_language);
        return mobileLanguage;
    }

    /**
     * A LinkedHashMap keeps its entries in insertion order, which is the order callers see when
     * they iterate.
     */
    public static LinkedHashMap getLanguageNames() {
        LinkedHashMap languageNames = new LinkedHashMap();
        languageNames.put("en", "English");

        languageNames.put("de", "Deutsch");
        languageNames.put("es", "Español");
        languageNames.put("in", "Indonesia");
        languageNames.put("ja", "日本語");
        languageNames.put("fr", "Français");
        languageNames.put("ko", "한국어");
        languageNames.put("pt", "português");
        languageNames.put("th", "ภาษาไทย");
        languageNames.put("vi", "Tiếng Việt");

        languageNames.put("ru", "Русский");
        languageNames.put("fil", "Filipino");
        languageNames.put("hi", "हिन्दी");
        languageNames.put("kk", "қазақ");
        languageNames.put("ms", "Melayu");
        languageNames.put("pl", "Polski");
        // The Turkish entry is keyed by AppStringConstants.trLabel rather than a literal, while
        // the icon map uses "tr"; the name is found only if the two are equal.
        languageNames.put(AppStringConstants.trLabel, "Türk");
        languageNames.put("uk", "українська");

        languageNames.put("zh-CN", "中文(简体)");
        languageNames.put("zh-TW", "中文(繁体)");

        return languageNames;
    }

    public static ArrayList getLanguageModels() {
        ArrayList languageModels = new ArrayList();
        LinkedHashMap languageIcons = new LinkedHashMap();

        languageIcons.put("en", R.drawable.icon_lang_en);
        languageIcons.put("de", R.drawable.icon_lang_de);
        languageIcons.put("es", R.drawable.icon_lang_es);
        languageIcons.put("in", R.drawable.icon_lang_in);
        languageIcons.put("ja", R.drawable.icon_lang_ja);
        languageIcons.put("fr", R.drawable.icon_lang_fr);
        languageIcons.put("ko", R.drawable.icon_lang_ko);
        languageIcons.put("pt", R.drawable.icon_lang_pt);
        languageIcons.put("th", R.drawable.icon_lang_th);
        languageIcons.put("vi", R.drawable.icon_lang_vi);

        // This key comes from BUFoGUJ.gClYXYxF while the names map uses "ru", so this entry gets a
        // name only if the constant has that value.
        languageIcons.put(BUFoGUJ.gClYXYxF, R.drawable.icon_lang_ru);
        languageIcons.put("fil", R.drawable.icon_lang_fil);
        languageIcons.put("hi", R.drawable.icon_lang_hi);
        languageIcons.put("kk", R.drawable.icon_lang_kk);
        languageIcons.put("ms", R.drawable.icon_lang_ms);
        languageIcons.put("pl", R.drawable.icon_lang_pl);
        languageIcons.put("tr", R.drawable.icon_lang_tr);
        languageIcons.put("uk", R.drawable.icon_lang_uk);

        // Both Chinese variants share one icon but stay separate entries, each with its own name.
        languageIcons.put("zh-CN", R.drawable.icon_lang_zh);
        languageIcons.put("zh-TW", R.drawable.icon_lang_zh);

        for (Map.Entry entry : (Set<Map.Entry>) languageIcons.entrySet()) {
            LanguageModel model = new LanguageModel();
            model.setLocale((String) entry.getKey());
            model.setIcon(((Number) entry.getValue()).intValue());
            // A key missing from getLanguageNames gives null from get, which String.valueOf turns
            // into the text "null" rather than failing.
            model.setName(String.valueOf(getLanguageNames().get(entry.getKey())));
            languageModels.add(model);
        }

        return languageModels;
    }
}
