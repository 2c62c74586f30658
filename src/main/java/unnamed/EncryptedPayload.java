package unnamed;

import java.util.Arrays;

/**
 * An encrypted data track packet: the ciphertext, the IV it was sealed with and the index of the
 * key that sealed it.
 */
public final class EncryptedPayload {
    public byte[] payload;
    public byte[] iv;
    public byte keyIndex;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncryptedPayload)) {
            return false;
        }
        EncryptedPayload that = (EncryptedPayload) other;
        return Arrays.equals(payload, that.payload) && Arrays.equals(iv, that.iv) && keyIndex == that.keyIndex;
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(payload) * 31 + Arrays.hashCode(iv)) * 31 + keyIndex;
    }
}
