/*
 * Static helpers for input checks, small string changes, reading a text asset and building a
 * multi-colored HTML string. Each method depends only on its arguments, except getRandomString,
 * which shares one Random across calls.
 */
package com.jaldavan.almedan.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    public static boolean isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Valid means at least five characters, all ASCII letters, digits or underscores; "ab_12"
     * passes, while "ab-12" and "abcd" fail.
     */
    public static boolean isValidUserName(String userName) {

        boolean check = true;

        // check length of username
        if (userName.length() < 5) {
            check = false;
        }

        // check space
        if (userName.contains(" ")) {
            check = false;
        }

        //check Special Char in username
        Pattern p = Pattern.compile("[^A-Za-z0-9_]");
        Matcher m = p.matcher(userName);
        boolean b = m.find();

        if (b) {
            check = false;
        }

        return check;
    }

    public static boolean isTextChanged(String text, String newText) {

        // The comparison ignores case, so "Abc" against "abc" counts as unchanged; text must not
        // be null.
        if (text.equalsIgnoreCase(newText)) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isValidPattern(String testText, String allowedText) {

        // allowedText is a regex compiled on every call, and find() succeeds on any matching
        // substring, so "[0-9]" accepts "ab1".
        Pattern p = Pattern.compile(allowedText);
        Matcher m = p.matcher(testText);

        return m.find();

    }

    public static boolean isValidPhoneNumber(String country_code, String mobileNumber) {

        boolean check = false;
        // "+966" and "966" are handled alike; a code that is not an integer makes parseInt throw
        // NumberFormatException outside the try.
        country_code = country_code.replace("+", "");

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // libphonenumber maps an unknown calling code to region "ZZ", so parsing a national number
        // then fails and the result is false.
        String countryCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(country_code));
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(mobileNumber, countryCode);
            if (phoneUtil.isValidNumber(phoneNumber)) {
                phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                check = true;
            } else {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            check = false;
        }

        return check;

    }

    public static String removeLastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        // Only one trailing comma is removed, so "a,," becomes "a,".
        if (s.charAt(s.length() - 1) == ',') {
            return s.substring(0, s.length() - 1);
        } else {
            return s;
        }

    }

    // generate random string
    private static final String AB = "0123456789qwertyuiopasdfghjklzxcvbnm";
    private static Random rnd = new Random();

    /**
     * Each of the 25 characters is picked uniformly from the 36 lowercase letters and digits in
     * AB.
     */
    public static String getRandomString() {
        int len = 25;
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    public static int[] StringArrToIntArr(String[] arr) {
        int[] intArray = new int[arr.length];
        for (int arrIndex = 0; arrIndex < arr.length; arrIndex++) {
            // Throws NumberFormatException at the first element that is not a plain integer;
            // element order is kept.
            intArray[arrIndex] = Integer.parseInt(arr[arrIndex]);
        }
        return intArray;
    }

    public static String ReadFromFile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {

            fIn = context.getResources().getAssets().open(fileName, AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null) {
                // Every line, the last one included, gets a trailing "\n", so a one-line file "x"
                // returns "x\n".
                returnString.append(line + "\n");
            }


        } catch (Exception e) {
            // Failures are swallowed: a missing asset yields "" and a failure partway through
            // yields the lines read so far.
            e.getMessage();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        return returnString.toString();
    }

    public static String convertToColoredText(String text) {

        String[] colorList = new String[]{"#B03BB44A", "#3BB44A", "#1565C0", "#EF5350", "#F57F17", "#FFD600", "#D500F9"};

        StringBuilder coloredText = new StringBuilder();
        int i = 0;

        // The color index moves on only after non-space characters and wraps after the seventh
        // color, so in "ab c" the characters a, b, space and c get colors 0, 1, 2 and 2.
        for (int j = 0; j < text.length(); j++) {
            if (i > 6)
                i = 0;

            coloredText.append(getColoredSpanned(String.valueOf(text.charAt(j)), colorList[i]));
            if (!String.valueOf(text.charAt(j)).equals(" "))
                i++;
        }

        return coloredText.toString();
    }

    private static String getColoredSpanned(String text, String color) {
        // The color goes unquoted into the attribute, giving for example <font
        // color=#1565C0>x</font>.
        return "<font color=" + color + ">" + text + "</font>";
    }

}
