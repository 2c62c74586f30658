package unnamed;

import com.google.crypto.tink.daead.AesSivParameters.Variant;

/**
 * Tink's AesSivParameters.Builder, whose constructor the library keeps private.
 * AesSivParameters.builder() makes it with kind 20 and sets its key size (held in variant, null
 * until set) and its variant (held in defaultVariant).
 */
public final class ErrorBuilder {
    public final int kind;
    public Integer variant;
    public Variant defaultVariant;

    public ErrorBuilder(int kind) {
        this.kind = kind;
    }
}
