package unnamed;

import java.nio.charset.CharacterCodingException;

/**
 * The operations of the native remote data track manager: it takes the server's signalling
 * messages and the received packets, and asks again for its subscriptions.
 */
public interface RemoteDataTrackManagerInterface {
    void handleSubscriberHandles(byte[] payload) throws InternalException;

    void resendSubscriptionUpdates() throws InternalException;

    void handleSfuJoinResponse(byte[] payload) throws InternalException;

    void handleSfuParticipantUpdate(byte[] payload, String identity) throws CharacterCodingException, InternalException;

    void handlePacketReceived(byte[] packet) throws InternalException;
}
