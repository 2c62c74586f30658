package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    /**
     * Builds a Primitive from the key data. It throws GeneralSecurityException when the key can't
     * be used.
     */
    Primitive getPrimitive(KeyData keyData) throws GeneralSecurityException;
}
