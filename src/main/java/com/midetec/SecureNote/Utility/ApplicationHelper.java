/*
 * Switches the app's language from a code such as "mr": the Locale becomes the JVM default and is
 * written into the context's resource configuration.
 */
package com.midetec.SecureNote.Utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class ApplicationHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only resources loaded after this call use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
