package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements ExtensionMarker {
    public final InstanceSupplier clientProvider;

    public OkHttpClientProvider(InstanceSupplier instanceSupplier) {
        this.clientProvider = instanceSupplier;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException unless the supplier returns an OkHttpClient.
        return (OkHttpClient) this.clientProvider.get();
    }
}
