/*
 * Creates a fresh AES-EAX key from parameters for kind 1 and throws for every other kind; the kind
 * is fixed at construction and picks the branch on each createKey call.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.util.SecretBytes;
import java.security.GeneralSecurityException;

/**
 * Tink's key creators (MutableKeyCreationRegistry.KeyCreator) as one class
 * picked by kind. Kind 1 is AesEaxKeyManager's createAesEaxKey, the only kind a built caller makes.
 */
public final class KeyTypeInfo implements MutableKeyCreationRegistry.KeyCreator {
    public final int kind;

    public KeyTypeInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public final Key createKey(Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        switch (kind) {
            case 1: {
                AesEaxParameters aesEaxParameters = (AesEaxParameters) parameters;
                // A 24-byte (192-bit) size is refused before any key material is drawn.
                if (aesEaxParameters.getKeySizeBytes() == 24) {
                    throw new GeneralSecurityException("192 bit AES GCM Parameters are not valid");
                }
                // The key bytes are random, as many as the parameters ask for, and the ID
                // requirement is passed through unchanged.
                return AesEaxKey.builder()
                        .setParameters(aesEaxParameters)
                        .setIdRequirement(idRequirement)
                        .setKeyBytes(SecretBytes.randomBytes(aesEaxParameters.getKeySizeBytes()))
                        .build();
            }
            default:
                throw new UnsupportedOperationException("key creator kind " + kind + " is not written");
        }
    }
}
