// Tink's PrfHmacJce, which keeps its algorithm and key private.
package unnamed;

import java.security.Key;

/** The HMAC algorithm name and key each thread's Mac is built from. */
public final class MacKeyParams {
    public final String algorithm;
    public final Key keySpec;

    public MacKeyParams(String algorithm, Key keySpec) {
        this.algorithm = algorithm;
        this.keySpec = keySpec;
    }
}
