/*
 * Builds a key-derived result from serialized proto parameters, throwing GeneralSecurityException
 * on failure.
 */
package unnamed;

import com.google.crypto.tink.internal.ProtoParametersSerialization;
import java.security.GeneralSecurityException;

public interface KeyCreator {
  Condition2 deriveKey(ProtoParametersSerialization key) throws GeneralSecurityException;
}
