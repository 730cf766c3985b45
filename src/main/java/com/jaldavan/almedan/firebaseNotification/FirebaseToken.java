/*
 * Reads the current Firebase instance-ID token, and returns null instead of throwing when the
 * lookup fails.
 */
package com.jaldavan.almedan.firebaseNotification;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseToken {
    public static final String TAG = "FirebaseMessageService ";
    public  static String token;

    // Get token
    public String getToken() {
        try {
            // The library returns null while the token has not yet been generated.
            return FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            return null;
        }
    }
}
