// Stand-in for Firebase Authentication for the app under test, not the real library: no sign-in service behind it.
package com.google.firebase.auth;

/** The outcome of a sign-in that succeeded; the user is then FirebaseAuth.getCurrentUser(). */
public final class AuthResult {
    AuthResult() {
    }
}
