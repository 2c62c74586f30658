package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

import unnamed.AsyncTaskHolder;
import unnamed.KeyLoader;

public abstract class DecryptionProviderConverter implements ObjectConverter {
    public static final AsyncTaskHolder handleMap = new AsyncTaskHolder(5);

    // Handles with the low bit clear come from Rust; the others are foreign implementations in the handle map
    public static KeyLoader readHandle(ByteBuffer buf) {
        // Example: 0x10 becomes a new handle wrapper, while 0x11 is taken from handleMap.
        long at = buf.getLong();
        return ((at & 1L) == 0L)
            ? new DecryptionProviderHandle(at)
            : ((KeyLoader) handleMap.removeHandle(at));
    }
}
