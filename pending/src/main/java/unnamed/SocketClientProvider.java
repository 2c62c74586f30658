package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import kotlinx.serialization.json.Json;

public final class SocketClientProvider implements ExtensionMarker {
    public final OkHttpClientProvider factoryProvider;
    public final Ep1Base mrProvider;
    public final Ep1Base clientProvider;
    public final Ep1Base supportProvider;
    
    public SocketClientProvider(OkHttpClientProvider factoryProvider, Ep1Base mrProvider, Ep1Base clientProvider, Ep1Base supportProvider) {
        this.factoryProvider = factoryProvider;
        this.mrProvider = mrProvider;
        this.clientProvider = clientProvider;
        this.supportProvider = supportProvider;
    }
    
    @Override
    public final Object get() {
        // Every get() asks each provider again, so sharing depends on the providers.
        WebSocket.Factory factory = (WebSocket.Factory) this.factoryProvider.get();
        Json config = (Json) this.mrProvider.get();
        OkHttpClient client = (OkHttpClient) this.clientProvider.get();
        // The dispatcher comes from a static adapter, not from an injected provider.
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) JsonParser.ADAPTER.get();
        SocketSupport support = (SocketSupport) this.supportProvider.get();
        return new ServiceClient2(factory, config, client, dispatcher, support);
    }
}
