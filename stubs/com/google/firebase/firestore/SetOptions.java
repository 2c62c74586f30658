// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

/** How a set writes: replacing the document, or merging into it. */
public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
