package uniffi.livekit_datatrack;

import unnamed.EncryptedPayload;

/**
 * Encrypts outgoing data track packets for the native side.
 */
public interface EncryptionProvider {
    EncryptedPayload encrypt(byte[] payload);
}
