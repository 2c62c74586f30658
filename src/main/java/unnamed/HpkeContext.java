/*
 * Exposes a public key and seals bytes with a KEM private key; either step may throw
 * GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.hybrid.internal.HpkeKemPrivateKey;
import java.security.GeneralSecurityException;

public interface HpkeContext {
    byte[] getPublicKey() throws GeneralSecurityException;

    byte[] seal(byte[] bArr, HpkeKemPrivateKey errorBuilder) throws GeneralSecurityException;
}
