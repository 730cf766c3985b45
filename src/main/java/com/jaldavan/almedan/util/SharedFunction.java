/*
 * Stores the app language code in the private "LanguagePreferences" store under the key
 * "Language", applies a code to an Activity's resources and layout direction, and loads fonts from
 * assets. Whatever saveLocale stores is what getLanguage returns on later calls, lower-cased.
 */
package com.jaldavan.almedan.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;

import java.util.Locale;
import java.util.Objects;

public class SharedFunction {

    // get app font
    public static Typeface getAppFont(Context mContext, String font) {
        // A null context gives null instead of throwing; font is a path inside the assets folder.
        if (mContext == null)
            return null;
        return Typeface.createFromAsset(mContext.getAssets(), font);
    }

    // get App Language
    public static String getLanguage(Context context) {


        SharedPreferences s = context.getSharedPreferences("LanguagePreferences", Context.MODE_PRIVATE);
        // Falls back to "ar" when nothing was saved, and lower-cases so "EN" and "en" read the
        // same.
        String a = Objects.requireNonNull(s.getString("Language", "ar"));
        return a.toLowerCase();
    }

    // save selected locale
    public static void saveLocale(Context context, String locale) {
        SharedPreferences.Editor shared = context.getSharedPreferences("LanguagePreferences", Context.MODE_PRIVATE).edit();
        shared.putString("Language", locale);
        shared.apply();
    }

    // changeLanguage with locale
    public static void changeLanguage(Context context, String locale) {

        // An empty code leaves the current configuration untouched; a null code would throw here.
        if (locale.equalsIgnoreCase("")) {

            return;
        }

        locale = locale.toLowerCase();

        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // context must be an Activity, because the next line casts it to reach the window; the
        // layout direction then follows the new locale, right-to-left or left-to-right.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        ((Activity) context).getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

}
