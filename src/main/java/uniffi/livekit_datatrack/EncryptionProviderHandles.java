/*
 * Holds the handle map that the encryption callbacks use to look up, clone and remove providers.
 */
package uniffi.livekit_datatrack;

import unnamed.UniffiHandleMap;

public abstract class EncryptionProviderHandles implements EncryptionProvider {
    public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();
}
