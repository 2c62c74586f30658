/*
 * Builds a RoomSession from an RTC configuration, an observer and a transport listener. On each
 * call it fetches the coroutine dispatcher, the PeerConnectionFactory and the flags from their
 * providers.
 */
package unnamed;

import io.livekit.android.room.PeerConnectionTransport;
import kotlinx.coroutines.CoroutineDispatcher;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;

public final class PeerConnectionWrapperFactory implements PeerConnectionCreator {
    public final ProviderBundle providers;

    public PeerConnectionWrapperFactory(ProviderBundle providers) {
        this.providers = providers;
    }

    public final RoomSession createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer, PeerConnectionTransport.Listener holder) {
        ProviderBundle bundle = this.providers;
        // The dispatcher comes from a static provider instead of the bundle, and each provider is
        // queried again on every call.
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) JsonParser.ADAPTER.get();
        PeerConnectionFactory factory = (PeerConnectionFactory) bundle.factoryProvider.get();
        // The key type is fixed to typeThree for every session this factory builds.
        KeyTypeSerializer keyType = KeyTypeSerializer.typeThree;
        FlagHolder2 flags = (FlagHolder2) bundle.flagsProvider.get();
        RoomSession session = new RoomSession(config, observer, holder, dispatcher, factory, keyType, flags);
        return session;
    }
}
