// Stand-in for Firebase Authentication for the app under test, not the real library: no sign-in service behind it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Tells who is signed in: nobody until the app signs in through it. A sign-in with an email and
 * password signs that account in (the same user each time, once the password matches the one it
 * was first given); an anonymous sign-in makes a new anonymous user.
 */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    /** The accounts signed in by email and password, by email. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public FirebaseAuth() {
    }

    /** The form the component runtime builds: with no sign-in service behind it, nothing runs on the executors. */
    public FirebaseAuth(FirebaseApp app, Provider<?> appCheck, Executor lite, Executor ui, ScheduledExecutorService blocking, Executor background) {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser(newUid(), null, null));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            user = accounts.get(email);
            if (user == null) {
                user = new FirebaseUser(newUid(), email, password);
                accounts.put(email, user);
            } else if (!user.hasPassword(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
            }
        }
        return signedIn(user);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    /** The listener is told the current state now and on each sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult());
    }

    private void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /** A new 28-character user ID, the length of the service's. */
    private static String newUid() {
        return (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 28);
    }
}
