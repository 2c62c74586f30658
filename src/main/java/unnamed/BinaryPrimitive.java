/*
 * Operation on two byte arrays that may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BinaryPrimitive {
    byte[] process(byte[] bArr, byte[] bArr2) throws GeneralSecurityException;
}
