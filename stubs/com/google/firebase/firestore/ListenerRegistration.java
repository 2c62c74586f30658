// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the snapshots to the listener. */
    void remove();
}
