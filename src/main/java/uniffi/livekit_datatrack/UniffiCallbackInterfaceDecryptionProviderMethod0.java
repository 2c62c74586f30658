package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import unnamed.InternalException;

/**
 * JNA callback for DecryptionProvider.decrypt: the encrypted payload and the sender identity come
 * in, the plaintext goes out through the out-return buffer.
 */
public interface UniffiCallbackInterfaceDecryptionProviderMethod0 extends Callback {
    public void callback(long handle, RustBuffer.ByValue payload, RustBuffer.ByValue identity,
            uniffi.livekit_common.RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus)
            throws InternalException;
}
