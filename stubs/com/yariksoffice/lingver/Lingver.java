// Stand-in for Lingver (not served), the app-language library: sets the default locale and the
// locale of the application's and the given context's resources.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Lingver {
    private static Lingver instance;
    private final Application application;

    private Lingver(Application application) {
        this.application = application;
    }

    /**
     * Only applies the locale: unlike Lingver, it does not save it in preferences or register
     * callbacks, so it is neither restored on the next start nor applied again after a
     * configuration change.
     */
    public static Lingver init(Application application, Locale locale) {
        instance = new Lingver(application);
        instance.setLocale(application, locale);
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver should be initialized first");
        return instance;
    }

    public void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        update(application.getResources(), locale);
        if (context.getResources() != application.getResources()) update(context.getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
