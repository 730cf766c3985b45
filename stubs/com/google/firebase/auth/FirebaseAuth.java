// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, not served here).
// Email/password accounts live in memory for the life of the process; results come back as real
// play-services Tasks, so listeners run on the main thread as with the real service.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    /** Listener for sign-in state changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Creates the account and signs it in; fails if the email is already registered. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email))
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        passwords.put(email, password);
        users.put(email, new FirebaseUser(UUID.randomUUID().toString().replace("-", "")));
        return signIn(email);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email))
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        if (!passwords.get(email).equals(password))
            return Tasks.forException(new Exception("The password is invalid."));
        return signIn(email);
    }

    private Task<AuthResult> signIn(String email) {
        FirebaseUser user = users.get(email);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
