/*
 * Dependency-injection provider that assembles a LiveKit SignalClient from injected parts. Each
 * get call asks every provider again and creates a new client. The dispatcher comes from
 * CoroutinesModule_IoDispatcherFactory, not from an injected provider.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import kotlinx.serialization.json.Json;
import javax.inject.Provider;
import io.livekit.android.stats.NetworkInfo;
import io.livekit.android.room.SignalClient;

public final class SocketClientProvider implements ExtensionMarker {
    public final OkHttpClientProvider factoryProvider;
    public final Provider mrProvider;
    public final Provider clientProvider;
    public final Provider supportProvider;
    
    public SocketClientProvider(OkHttpClientProvider factoryProvider, Provider mrProvider, Provider clientProvider, Provider supportProvider) {
        this.factoryProvider = factoryProvider;
        this.mrProvider = mrProvider;
        this.clientProvider = clientProvider;
        this.supportProvider = supportProvider;
    }
    
    @Override
    public final Object get() {
        // Each result is cast to the type SignalClient expects, and a provider that supplies
        // anything else fails with ClassCastException. The order matches the SignalClient
        // constructor: socket factory, Json, OkHttp client, dispatcher, network info.
        WebSocket.Factory factory = (WebSocket.Factory) this.factoryProvider.get();
        Json config = (Json) this.mrProvider.get();
        OkHttpClient client = (OkHttpClient) this.clientProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) io.livekit.android.dagger.CoroutinesModule_IoDispatcherFactory.create().get();
        NetworkInfo support = (NetworkInfo) this.supportProvider.get();
        return new SignalClient(factory, config, client, dispatcher, support);
    }
}
