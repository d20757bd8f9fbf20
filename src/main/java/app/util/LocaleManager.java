/*
 * Applies an app language to a Context. setLanguage turns a language code into a Locale, or reads
 * the device locale when given "auto". It then makes that locale the JVM default and returns a new
 * Context built from a copy of the current configuration.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleManager {

    public static LocaleManager instance;

    /**
     * The method is synchronized and also holds an inner double check, so the method lock alone
     * already serialises creation.
     */
    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 针对context的国际化设置
     */
    public Context setLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale;
        if (language.equals("auto")) {
            locale = getSystemLocale(resources);
        } else {
            locale = new Locale(language);
        }
        Locale.setDefault(locale); // set default locale

        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        // The passed context is left unchanged, so callers must use the returned one to see the
        // new language.
        return context.createConfigurationContext(configuration);
    }

    /**
     * 按 API 版本获取当前的 Locale
     */
    public static Locale getSystemLocale(Resources resources) {
        Configuration conf = resources.getConfiguration();
        // From API 24 there is a locale list whose first entry is the preferred locale; older
        // releases expose a single field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return conf.getLocales().get(0);
        } else {
            return conf.locale;
        }
    }

}
