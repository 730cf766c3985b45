// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served here): the result of a
// sign-in or account creation, holding the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
