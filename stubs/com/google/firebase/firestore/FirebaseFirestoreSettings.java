// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private final PersistentCacheSettings cacheSettings;

    private FirebaseFirestoreSettings(PersistentCacheSettings cacheSettings) {
        this.cacheSettings = cacheSettings;
    }

    /**
     * Only the cache setting exists here, while Firestore's builder also sets the host and SSL.
     */
    public static final class Builder {
        private PersistentCacheSettings cacheSettings;

        public Builder() {
        }

        public Builder setLocalCacheSettings(PersistentCacheSettings settings) {
            this.cacheSettings = settings;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(cacheSettings);
        }
    }
}
