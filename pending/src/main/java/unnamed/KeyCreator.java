package unnamed;

import java.security.GeneralSecurityException;

public interface KeyCreator {
  /**
   * Derives a Condition2 from the key. Failures are reported as GeneralSecurityException.
   */
  Condition2 deriveKey(KeyHandle key) throws GeneralSecurityException;
}
