package unnamed;

import java.util.List;

/**
 * What Rust asks the app about the remote participants of a room, each known by its identity.
 */
public interface RemoteParticipantRegistryDelegate {
    int remoteClientProtocol(String identity);

    List remoteCapabilities(String identity);

    List remoteIdentities();
}
