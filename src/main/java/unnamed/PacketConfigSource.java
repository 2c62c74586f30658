package unnamed;

import java.util.List;

/**
 * Where an OutgoingDataStreamManager reads its packet settings: the stream names and, per name,
 * the compression modes and the most packets to send.
 */
public interface PacketConfigSource {
    List getCompressionModes(String name);

    int getMaxPacketCount(String name);

    List getNames();
}
