/*
 * Encrypts and decrypts chat text with AES in CBC mode under one fixed key. encryptString emits a
 * fresh 16-character alphanumeric IV followed by Base64 cipher text, and decryptString splits that
 * same layout back apart, so the two must change together. Both return an empty string instead of
 * throwing when anything fails.
 */
package com.jaldavan.almedan.chat_firebase.core.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Security {

    private static final String mKey = "YOUR_ENCRYPTION_KEY_PLACEHOLDER_";

    /**
     * Null input throws inside the try and is caught, so the caller gets an empty string rather
     * than the exception the throws clause names.
     */
    public static String encryptString(String input) throws NullPointerException {
        String mOldString;
        String xIVString;
        try {
            SecretKeySpec sks = getKey();

            mOldString = input;
            byte[] plainTextBytes = mOldString.getBytes("UTF8");

            // Every IV character is ASCII, so the 16 characters encode to exactly 16 bytes, the
            // AES block size that CBC requires for its IV.
            byte[] iv = randomString().getBytes("UTF-8");
            xIVString = new String(iv, "UTF-8");

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sks, ivParameterSpec);
            byte[] encryptedBytes = cipher.doFinal(plainTextBytes);

            String encryptedBase64Encoded = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            // the 16-character IV is prepended to the Base64 cipher text
            return xIVString + encryptedBase64Encoded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decryptString(String encrypt) throws NullPointerException {
        String mNewString;
        try {
            SecretKeySpec sks = getKey();

            // Input shorter than 16 characters makes substring throw, which lands in the catch and
            // yields an empty string.
            String xIVString = encrypt.substring(0,16); // extract xIVString
            // The IV is the prefix, so indexOf returns 0 and this keeps everything after the first
            // 16 characters.
            String encryptedBytes = encrypt.substring(encrypt.indexOf(xIVString) + xIVString.length());

            byte[] iv = xIVString.getBytes("UTF-8");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivParameterSpec);

            byte[] decryptedBytes = cipher.doFinal( Base64.decode(encryptedBytes, Base64.NO_WRAP) );
            mNewString = new String(decryptedBytes, "UTF-8");
            return mNewString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a 256-bit key from the UTF-8 bytes of mKey. A shorter password is copied and the
     * remaining bytes stay zero; a longer one is cut to 32 bytes. For example, 20 password bytes
     * give 20 copied bytes plus 12 zero bytes.
     */
    private static SecretKeySpec getKey() throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[32];
        Arrays.fill(keyBytes, (byte) 0x0);

        byte[] passwordBytes = mKey.getBytes("UTF-8");

        int length = passwordBytes.length < keyBytes.length ? passwordBytes.length : keyBytes.length;

        System.arraycopy(passwordBytes, 0, keyBytes, 0, length);

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

        return key;
    }

    private static String randomString() {
        StringBuilder sb = new StringBuilder();
        String ALPHA_NUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuz1234567890";
        Random rd = new SecureRandom(); // unpredictable source for the IV
        while (sb.length() < 16) { // 16 is the length
            // nextFloat is below 1, so the index always falls inside the alphabet.
            int index = (int) (rd.nextFloat() * ALPHA_NUM.length());
            char randomStr = ALPHA_NUM.charAt(index);
            sb.append(randomStr);
        }
        return sb.toString();
    }
}
