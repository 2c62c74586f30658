package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builds an object from a string; creation may fail with GeneralSecurityException.
 */
public interface ObjectFactory {
    Object create(String input) throws GeneralSecurityException;
}
