package com.jaldavan.almedan.presentation.custom.countrypicker;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jaldavan.almedan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A country: display name, ISO 3166 alpha-2 code, international dial code and flag drawable.
 * The list covers every ISO country the platform knows; names are in the default locale (the app
 * sets Arabic) at the time of the first call. All countries share one flag drawable,
 * flag_placeholder, since no per-country flag images ship with the app.
 */
public class Country {

    private static List<Country> allCountries;

    private final String name;
    private final String code;
    private final String dialCode;
    private final int flag;

    public Country(String name, String code, String dialCode, int flag) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Built once, in ISO code order. Callers must not modify the returned list.
     */
    public static synchronized List<Country> getAllCountries() {
        if (allCountries == null) {
            List<Country> countries = new ArrayList<>();
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            for (String iso : Locale.getISOCountries()) {
                int dial = phoneNumberUtil.getCountryCodeForRegion(iso);
                countries.add(new Country(new Locale("", iso).getDisplayCountry(),
                        iso,
                        dial == 0 ? "" : "+" + dial,
                        R.drawable.flag_placeholder));
            }
            allCountries = countries;
        }
        return allCountries;
    }

    /**
     * Case-insensitive lookup; null for a null or unknown code.
     */
    public static Country getCountryByISO(String countryIsoCode) {
        if (countryIsoCode == null) return null;
        for (Country country : getAllCountries()) {
            if (country.getCode().equalsIgnoreCase(countryIsoCode)) {
                return country;
            }
        }
        return null;
    }
}
