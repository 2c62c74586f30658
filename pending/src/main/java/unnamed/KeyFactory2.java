package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory2 {
    /**
     * Builds a key handle for cond. Failures surface as GeneralSecurityException.
     */
    public KeyHandle create(Condition2 cond) throws
        GeneralSecurityException;
}
