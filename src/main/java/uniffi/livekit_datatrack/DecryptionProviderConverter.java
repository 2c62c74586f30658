package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

import unnamed.UniffiHandleMap;
import unnamed.KeyLoader;

public abstract class DecryptionProviderConverter implements ObjectConverter {
    public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();

    // Handles with the low bit clear come from Rust; the others are foreign implementations in the handle map
    public static KeyLoader readHandle(ByteBuffer buf) {
        // Example: 0x10 becomes a new handle wrapper, while 0x11 is taken from handleMap.
        long at = buf.getLong();
        return ((at & 1L) == 0L)
            ? new DecryptionProviderHandle(at)
            : ((KeyLoader) handleMap.remove(at));
    }
}
