/*
 * Value object for Tink deterministic AEAD that holds an AES-SIV key size in bytes and an
 * output-prefix variant. Equality, hashing and toString all use both fields. builder() returns an
 * ErrorBuilder with no variant set and NO_PREFIX as its default.
 */
package unnamed;

import com.google.crypto.tink.daead.AesSivParameters.Variant;
import com.google.crypto.tink.daead.DeterministicAeadParameters;
import java.util.Objects;

public final class AesSivParameters extends DeterministicAeadParameters {
    public final int keySizeBytes;
    public final Variant variant;

    public AesSivParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public static ErrorBuilder builder() {
        // The variant field is cleared so that defaultVariant applies unless a caller sets one.
        ErrorBuilder errorBuilder = new ErrorBuilder(20);
        errorBuilder.variant = null;
        errorBuilder.defaultVariant = Variant.NO_PREFIX;
        return errorBuilder;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX reports an ID requirement.
        return this.variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters other = (AesSivParameters) obj;
        return other.keySizeBytes == this.keySizeBytes && other.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Including the class makes this hash differ from a hash of the same key size and variant
        // alone.
        return Objects.hash(AesSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant);
    }

    @Override
    public final String toString() {
        return "AesSiv Parameters (variant: " + this.variant + ", " + this.keySizeBytes + "-byte key)";
    }
}
