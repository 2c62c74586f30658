package unnamed;

import java.util.Objects;

public final class AesSivParameters extends Key3 {
    public final int keySizeBytes;
    public final Variant variant;

    public AesSivParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public static ErrorBuilder builder() {
        ErrorBuilder errorBuilder = new ErrorBuilder(20);
        // Starts with no variant set and UNSPECIFIED as the default.
        errorBuilder.variant = null;
        errorBuilder.defaultVariant = Variant.UNSPECIFIED;
        return errorBuilder;
    }

    @Override
    public final boolean isSatisfied() {
        // Only the UNSPECIFIED variant leaves the parameters unsatisfied.
        return this.variant != Variant.UNSPECIFIED;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters other = (AesSivParameters) obj;
        // Key size and variant are the only fields, so they alone decide equality.
        return other.keySizeBytes == this.keySizeBytes && other.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, plus the class, keeping hashCode consistent with
        // equals.
        return Objects.hash(AesSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant);
    }

    @Override
    public final String toString() {
        return "AesSiv Parameters (variant: " + this.variant + ", " + this.keySizeBytes + "-byte key)";
    }
}
