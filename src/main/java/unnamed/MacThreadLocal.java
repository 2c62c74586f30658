/*
 * Gives each thread its own javax.crypto.Mac, because a Mac instance holds state between calls and
 * is not meant for concurrent use. Each Mac is created on its thread's first get, through Tink's
 * EngineFactory.MAC for the stored algorithm, and is initialized with the stored key.
 */
package unnamed;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final MacKeyParams keyHolder;

    public MacThreadLocal(MacKeyParams params) {
        // A null params object fails here at construction, rather than later on the first get.
        Objects.requireNonNull(params);
        this.keyHolder = params;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        MacKeyParams params = this.keyHolder;
        try {
            EngineFactory selector = EngineFactory.MAC;
            String algorithm = (String) params.algorithm;
            Mac mac = (Mac) selector.getInstance(algorithm);
            mac.init((SecretKeySpec) params.keySpec);
            return mac;
        } catch (GeneralSecurityException e) {
            // Setup failures, such as an unknown algorithm or an unusable key, surface from get as
            // an IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
