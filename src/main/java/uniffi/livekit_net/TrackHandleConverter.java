/*
 * Abstract holder of one shared, static handle map with no other members.
 */
package uniffi.livekit_net;

import unnamed.UniffiHandleMap;

public abstract class TrackHandleConverter implements FfiConverter {
    public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();
}
