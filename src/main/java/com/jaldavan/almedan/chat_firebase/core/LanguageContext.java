package com.jaldavan.almedan.chat_firebase.core;

import android.content.Context;
import android.content.res.Configuration;

import com.jaldavan.almedan.util.SharedFunction;

import java.util.Locale;

public class LanguageContext {

    /**
     * Wraps the context in a configuration with the saved app language (SharedFunction.getLanguage),
     * which also sets the layout direction.
     */
    public static Context getLanguageAwareContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(SharedFunction.getLanguage(context)));
        return context.createConfigurationContext(configuration);
    }
}
