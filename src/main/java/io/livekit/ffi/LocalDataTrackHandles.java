package io.livekit.ffi;

import unnamed.UniffiHandleMap;

public final class LocalDataTrackHandles {
    /**
     * The LocalDataTrackManagerDelegate objects that Rust refers to by handle.
     */
    public static final UniffiHandleMap<Object> INSTANCE = new UniffiHandleMap<>();

    private LocalDataTrackHandles() {
    }
}
