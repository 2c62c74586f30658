/*
 * AEAD parameter value for AES-GCM-SIV, defined by a key size in bytes and a Tink output-prefix
 * variant; two instances are equal exactly when both fields match.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadParameters;

import java.util.Objects;

public final class AesGcmSivParameters extends AeadParameters {
    public final int keySize;
    public final com.google.crypto.tink.aead.AesGcmSivParameters.Variant variant;

    public AesGcmSivParameters(int keySize, com.google.crypto.tink.aead.AesGcmSivParameters.Variant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    /**
     * Builds an AsyncTaskHolder from 20 and two nulls, clears its primary slot and sets its
     * secondary slot to NO_PREFIX.
     */
    public static AsyncTaskHolder defaultParameters() {
        AsyncTaskHolder holder = new AsyncTaskHolder(20, null, null);
        holder.primary = null;
        holder.secondary = com.google.crypto.tink.aead.AesGcmSivParameters.Variant.NO_PREFIX;
        return holder;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX requires a key ID.
        return this.variant != com.google.crypto.tink.aead.AesGcmSivParameters.Variant.NO_PREFIX;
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
        // The class object is hashed with the fields, so equal parameters share a hash code.
        return Objects.hash(AesGcmSivParameters.class, keySize, variant);
    }

    @Override
    public final String toString() {
        // A 32-byte key renders as "..., 32-byte key)".
        return "AesGcmSiv Parameters (variant: " + variant + ", " + keySize + "-byte key)";
    }
}
