package uniffi.livekit_datatrack;

import com.sun.jna.Callback;

import unnamed.InternalException;

/**
 * JNA callback for EncryptionProvider.encrypt: the plaintext comes in, the encrypted payload goes
 * out through the out-return buffer.
 */
public interface UniffiCallbackInterfaceEncryptionProviderMethod0 extends Callback {
    public void callback(long handle, uniffi.livekit_common.RustBuffer.ByValue payload,
            RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException;
}
