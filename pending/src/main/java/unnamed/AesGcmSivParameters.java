package unnamed;

import com.google.crypto.tink.aead.AeadParameters;

import java.util.Objects;

public final class AesGcmSivParameters extends AeadParameters {
    public final int keySize;
    public final AesGcmSivVariant variant;

    public AesGcmSivParameters(int keySize, AesGcmSivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    public static AsyncTaskHolder defaultParameters() {
        AsyncTaskHolder holder = new AsyncTaskHolder(20, false);
        holder.keySize = null;
        holder.variant = AesGcmSivVariant.NO_PREFIX;
        return holder;
    }

    @Override
    public final boolean hasIdRequirement() {
        return this.variant != AesGcmSivVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesGcmSivParameters)) return false;
        AesGcmSivParameters that = (AesGcmSivParameters) o;
        return that.keySize == keySize
                && that.variant == variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesGcmSivParameters.class, keySize, variant);
    }

    @Override
    public final String toString() {
        return "AesGcmSiv Parameters (variant: " + variant + ", " + keySize + "-byte key)";
    }
}
