/*
 * Clone callback for encryption providers. Native code calls it to obtain a new handle for a
 * provider already held in the map kept by EncryptionProviderHandles.
 */
package uniffi.livekit_datatrack;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.UniffiHandleMap;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceEncryptionProvider$uniffiClone
        implements UniffiCallbackInterfaceClone {
    /**
     * This single instance holds no state of its own; everything it touches lives in the shared
     * handle map.
     */
    public static final uniffiCallbackInterfaceEncryptionProvider$uniffiClone INSTANCE =
            new uniffiCallbackInterfaceEncryptionProvider$uniffiClone();

    private uniffiCallbackInterfaceEncryptionProvider$uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {
        UniffiHandleMap<Object> handles = EncryptionProviderHandles.handleMap;
        // A second handle to the same provider; an unknown handle throws InternalException.
        return handles.clone(handle);
    }
}
