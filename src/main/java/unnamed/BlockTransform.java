/*
 * Interface for a step that turns a byte block into new bytes, given an int, and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BlockTransform {
    byte[] apply(int i, byte[] bytes) throws GeneralSecurityException;
}
