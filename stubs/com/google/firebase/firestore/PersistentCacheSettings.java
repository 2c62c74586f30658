// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

/** Asks for a cache on disk; the in-memory store keeps nothing on disk. */
public final class PersistentCacheSettings {
    private PersistentCacheSettings() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public PersistentCacheSettings build() {
            return new PersistentCacheSettings();
        }
    }
}
