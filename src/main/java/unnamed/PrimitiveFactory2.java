package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    /**
     * Builds the serialization of the key. It throws GeneralSecurityException when the key can't
     * be used.
     */
    com.google.crypto.tink.internal.ProtoKeySerialization getPrimitive(com.google.crypto.tink.Key keyData) throws GeneralSecurityException;
}
