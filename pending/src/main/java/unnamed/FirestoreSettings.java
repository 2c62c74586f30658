/*
 * Immutable snapshot of a FirestoreSettingsBuilder's host, SSL and persistence flags, cache
 * settings and gRPC flow control window, with value equality, a matching hash and a readable
 * string form. The cache size is the one field not taken from the builder.
 */
package unnamed;

import java.util.Objects;

public final class FirestoreSettings {
    public final String host;
    public final boolean sslEnabled;
    public final boolean persistenceEnabled;
    public final long cacheSizeBytes;
    public final CacheSettings cacheSettings;
    public final int grpcFlowControlWindow;

    public FirestoreSettings(FirestoreSettingsBuilder firestoreSettingsBuilder) {
        this.host = firestoreSettingsBuilder.host;
        this.sslEnabled = firestoreSettingsBuilder.sslEnabled;
        this.persistenceEnabled = firestoreSettingsBuilder.persistenceEnabled;
        // Fixed at 104857600 bytes (100 × 1024 × 1024) for every instance, whatever the builder
        // holds.
        this.cacheSizeBytes = 104857600L;
        this.cacheSettings = firestoreSettingsBuilder.cacheSettings;
        this.grpcFlowControlWindow = firestoreSettingsBuilder.grpcFlowControlWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FirestoreSettings.class == obj.getClass()) {
            FirestoreSettings firestoreSettings = (FirestoreSettings) obj;
            // Compares every field, host with equals and cacheSettings null-tolerantly; a null
            // host makes this throw NullPointerException.
            return this.sslEnabled == firestoreSettings.sslEnabled && this.persistenceEnabled == firestoreSettings.persistenceEnabled && this.cacheSizeBytes == firestoreSettings.cacheSizeBytes && this.grpcFlowControlWindow == firestoreSettings.grpcFlowControlWindow && this.host.equals(firestoreSettings.host) && Objects.equals(this.cacheSettings, firestoreSettings.cacheSettings);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over host, sslEnabled, persistenceEnabled, cacheSizeBytes,
        // grpcFlowControlWindow and cacheSettings, the same fields equals checks, so equal
        // settings hash alike.
        int i = (((this.host.hashCode() * 31 + (this.sslEnabled ? 1 : 0)) * 31) + (this.persistenceEnabled ? 1 : 0)) * 31;
        long cacheSizeBytes = this.cacheSizeBytes;
        // The long cache size is folded to an int by XORing its high and low 32 bits.
        int i1 = ((i + (int) (cacheSizeBytes ^ (cacheSizeBytes >>> 32))) * 31 + this.grpcFlowControlWindow) * 31;
        CacheSettings cacheSettings = this.cacheSettings;
        return i1 + (cacheSettings != null ? cacheSettings.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String persistentCacheSettings;
        StringBuilder builder = new StringBuilder("FirebaseFirestoreSettings{host=");
        builder.append(this.host);
        builder.append(", sslEnabled=");
        builder.append(this.sslEnabled);
        builder.append(", persistenceEnabled=");
        builder.append(this.persistenceEnabled);
        builder.append(", cacheSizeBytes=");
        builder.append(this.cacheSizeBytes);
        builder.append(", grpcFlowControlWindow=");
        builder.append(this.grpcFlowControlWindow);
        builder.append(", cacheSettings=");
        CacheSettings cacheSettings = this.cacheSettings;
        if (cacheSettings == null) {
            persistentCacheSettings = "null";
        } else {
            // Any non-null cacheSettings prints the same fixed text; none of its contents are
            // read.
            cacheSettings.getClass();
            persistentCacheSettings = "PersistentCacheSettings{sizeBytes=-1}";
        }
        // The finished text comes from ComposeHelpers.appendTwoStrings with the cache text and the
        // closing brace.
        return ComposeHelpers.appendTwoStrings(builder, persistentCacheSettings, "}");
    }
}
