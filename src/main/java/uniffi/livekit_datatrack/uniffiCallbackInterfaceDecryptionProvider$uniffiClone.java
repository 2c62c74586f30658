/*
 * Clone callback for decryption providers. Native code calls it to obtain a new handle for a
 * provider already held in the map kept by DecryptionProviderConverter.
 */
package uniffi.livekit_datatrack;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceDecryptionProvider$uniffiClone
        implements UniffiCallbackInterfaceClone {
    /**
     * This single instance holds no state of its own; everything it touches lives in the shared
     * handle map.
     */
    public static final uniffiCallbackInterfaceDecryptionProvider$uniffiClone INSTANCE =
            new uniffiCallbackInterfaceDecryptionProvider$uniffiClone();

    private uniffiCallbackInterfaceDecryptionProvider$uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {
        UniffiHandleMap<Object> handles = DecryptionProviderConverter.handleMap;
        // A second handle to the same provider; an unknown handle throws InternalException.
        return handles.clone(handle);
    }
}
