package uniffi.livekit_datatrack;

import unnamed.AsyncTaskHolder;

public abstract class EncryptionProviderHandles implements EncryptionProvider {
    /**
     * Handle table shared by the encrypt, clone and free callbacks below.
     */
    public static final AsyncTaskHolder handleMap = new AsyncTaskHolder(5);
}
