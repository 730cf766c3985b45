/*
 * Wraps SharedPreferences for the app. The constructor opens a private file named by
 * AppUtil.getPackageName through the application instance, and the instance methods read and write
 * strings and a Gson JSON copy of AlMedanModel in it. The static language methods take a Context
 * and use a separate file named by an empty string.
 */
package com.jaldavan.almedan.util.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.util.AppUtil;

/**
 *
 * Class for all common shared operations with {@link SharedPreferences}
 *
 *@see SharedPreferences
 */

public class AppPreferences {

    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    public AppPreferences() {

        Context context = AlMedanApplication.getInstance();
        // Without an application instance both fields stay null, so the get and save methods below
        // throw and getAlMedanModel returns null.
        if (context == null) return;
        appSharedPrefs = context
                .getSharedPreferences(AppUtil.getPackageName(context),
                        Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    public static String getLang(Context con) {
        // Returns "1" when no language has been saved.
        return con.getSharedPreferences("", Context.MODE_PRIVATE).getString("lang", "1");//default = 1
    }

    public static void saveLang(Context con, String lang) {
        SharedPreferences.Editor editor = con.getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putString("lang", lang);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public String getPrefsData(String key, String defaultValue) {
        if (appSharedPrefs == null) {
            throw new RuntimeException("can't get data from storage!");
        }
        return appSharedPrefs.getString(key, defaultValue);
    }

    public void savePrefsData(String key, String value) {
        if (appSharedPrefs == null) {
            throw new RuntimeException("can't save data to storage!");
        }
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public void saveAlMedanModelAsString(AlMedanModel alMedanModel) {
        try {
            if (appSharedPrefs == null) {
                throw new RuntimeException("can't save data to storage!");
            }
            // Any exception here is caught and printed, including the missing-storage
            // RuntimeException, so a failed save goes unreported.
            String loginModelJsonValue = new Gson().toJson(alMedanModel);
            prefsEditor.putString(PreferencesKeys.ALMEDAN_MODEL_KEY, loginModelJsonValue);
            prefsEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AlMedanModel getAlMedanModel() {
        try {
            // A missing key yields "", which Gson turns into null; a null appSharedPrefs throws
            // NullPointerException, which is also caught and gives null.
            return (new Gson()).fromJson(
                    appSharedPrefs.getString(PreferencesKeys.ALMEDAN_MODEL_KEY, ""),
                    AlMedanModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Remove all data stored in the app's preferences file
     */
    public void clearData() {
        // Removes every key in this file, including the stored model.
        prefsEditor.clear();
        prefsEditor.commit();
    }


}
