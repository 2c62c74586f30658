package uniffi.livekit_net;

import java.nio.ByteBuffer;

import unnamed.UniffiHandleMap;
import unnamed.WsConnectionHolder;

public abstract class PointerHandleConverter implements FfiConverter {
    public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();


    // Even handles wrap a Rust-side object; odd ones are looked up in the handle map.
    public static WsConnectionHolder readPointer(ByteBuffer buf) {
        long handle = buf.getLong();
        // Low-bit parity test: handle 6 becomes an FfiObject, while handle 7 is looked up in the
        // map.
        if ((1 & handle) == 0L) {
            return new FfiObject(handle);
        }
        return (WsConnectionHolder) handleMap.get(handle);
    }
}
