package io.livekit.ffi;

import unnamed.PacketConfigSource;
import unnamed.UniffiHandleMap;

/**
 * Passes the packet settings source of an OutgoingDataStreamManager to Rust: the source stays in
 * this map and Rust gets its handle.
 */
public final class ConfigAdapterConverter {
    public static final ConfigAdapterConverter INSTANCE = new ConfigAdapterConverter();

    public final UniffiHandleMap<PacketConfigSource> handleMap = new UniffiHandleMap<>();

    private ConfigAdapterConverter() {
    }

    public long lower(PacketConfigSource config) {
        return this.handleMap.insert(config);
    }
}
