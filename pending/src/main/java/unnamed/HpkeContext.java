package unnamed;

import java.security.GeneralSecurityException;

/**
 * Both methods report cryptographic failures through GeneralSecurityException rather than
 * unchecked exceptions.
 */
public interface HpkeContext {
    byte[] getPublicKey() throws GeneralSecurityException;

    byte[] seal(byte[] bArr, ErrorBuilder errorBuilder) throws GeneralSecurityException;
}
