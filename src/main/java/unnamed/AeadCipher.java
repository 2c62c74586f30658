/*
 * Declares authenticated decryption of a ciphertext that is checked against separate associated
 * data.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    
    byte[] decrypt(byte[] ciphertext,
                   byte[] associatedData) throws GeneralSecurityException;
    
    
}
