// Stand-in for Firebase Authentication for the app under test, not the real library: no sign-in service behind it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A user signed in through the stand-in: anonymous, or an email account with its password. */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final FirebaseUserMetadata metadata = new FirebaseUserMetadata(System.currentTimeMillis());
    private String password;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    /** The creation time is when the stand-in first signed the user in. */
    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    /** The stand-in's ID token names the user: "id-token-" and the uid (the stand-in services read it back). */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("id-token-" + uid));
    }

    /** Succeeds when the credential names this user and its password. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (email == null || !email.equals(credential.email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("The credential is for another user."));
        }
        if (!hasPassword(credential.password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> updatePassword(String password) {
        this.password = password;
        return Tasks.forResult(null);
    }

    /** The user is held here, not on a service, so there is nothing newer to load. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    synchronized boolean hasPassword(String password) {
        return this.password != null && this.password.equals(password);
    }
}
