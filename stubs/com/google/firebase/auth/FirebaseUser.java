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

    /**
     * An unsigned ID token (header, payload, empty signature) that names the user by uid; the
     * stand-in web services (stubs/webservices) know the caller by it.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"sub\":\"" + uid + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Tasks.forResult(new GetTokenResult(header + "." + payload + "."));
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
