/*
 * One-method contract that builds a Tink parameters serialization from a Condition2, reporting
 * failure as GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.internal.ProtoParametersSerialization;
import java.security.GeneralSecurityException;

public interface KeyFactory2 {
    public ProtoParametersSerialization create(Condition2 cond) throws
        GeneralSecurityException;
}
