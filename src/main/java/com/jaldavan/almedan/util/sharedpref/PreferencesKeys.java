/*
 * Key names that AppPreferences stores values under.
 */
package com.jaldavan.almedan.util.sharedpref;

public class PreferencesKeys {

    public static String KEY = "KEY";
  public static String ALMEDAN_MODEL_KEY = "ALMEDAN_MODEL_KEY";
}
