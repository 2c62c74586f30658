/*
 * Wraps a javax.inject.Provider and serves the OkHttpClient it supplies through ExtensionMarker's
 * get.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements ExtensionMarker {
    public final javax.inject.Provider clientProvider;

    public OkHttpClientProvider(javax.inject.Provider instanceSupplier) {
        this.clientProvider = instanceSupplier;
    }

    @Override
    public final Object get() {
        // Asks the wrapped provider again on every call; a result that is not an OkHttpClient
        // fails the cast.
        return (OkHttpClient) this.clientProvider.get();
    }
}
