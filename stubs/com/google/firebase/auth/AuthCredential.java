// Stand-in for Firebase Authentication for the app under test, not the real library: no sign-in service behind it.
package com.google.firebase.auth;

/** An email and password to reauthenticate with. */
public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
