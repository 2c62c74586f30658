package io.livekit.ffi;

import unnamed.PacketSender;
import unnamed.UniffiHandleMap;

/**
 * Passes the packet sender of an OutgoingDataStreamManager to Rust: the sender stays in this map
 * and Rust gets its handle.
 */
public final class DataStreamSenderConverter {
    public static final DataStreamSenderConverter INSTANCE = new DataStreamSenderConverter();

    public final UniffiHandleMap<PacketSender> handleMap = new UniffiHandleMap<>();

    private DataStreamSenderConverter() {
    }

    public long lower(PacketSender sender) {
        return this.handleMap.insert(sender);
    }
}
