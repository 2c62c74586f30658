/*
 * Represents a key for legacy KMS AEAD parameters together with an output prefix that create
 * derives from the parameters' variant and an optional id requirement. The prefix is computed once
 * at creation and handed out by createDelegate; equality leaves it out since it follows from the
 * parameters and the id.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters.Variant;
import com.google.crypto.tink.util.Bytes;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Objects;

public final class PrefixedKey extends FactoryBase {
    public final LegacyKmsAeadParameters parameters;
    public final Bytes outputPrefix;
    public final Integer idRequirementOrNull;

    public PrefixedKey(LegacyKmsAeadParameters parameters, Bytes outputPrefix, Integer idRequirementOrNull) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirementOrNull = idRequirementOrNull;
    }

    /**
     * TINK needs an id and yields a 5-byte prefix, NO_PREFIX forbids an id and yields an empty
     * prefix, and any other variant throws GeneralSecurityException.
     */
    public static PrefixedKey create(LegacyKmsAeadParameters parameters, Integer idRequirementOrNull) throws GeneralSecurityException {
        Bytes outputPrefix;
        Variant variant = parameters.variant();
        // ByteBuffer writes the id big-endian, so id 258 gives the prefix bytes 01 00 00 01 02.
        if (variant == Variant.TINK) {
            if (idRequirementOrNull == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
            // TINK prefix: marker byte 1 followed by the 4-byte key id
            outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirementOrNull.intValue()).array());
        } else if (variant == Variant.NO_PREFIX) {
            if (idRequirementOrNull != null) {
                throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
            }
            // Copying a zero-length array keeps the prefix non-null, so createDelegate returns an
            // empty value rather than null for this variant.
            outputPrefix = Bytes.copyFrom(new byte[0]);
        } else {
            throw new GeneralSecurityException("Unknown Variant: " + parameters.variant());
        }
        return new PrefixedKey(parameters, outputPrefix, idRequirementOrNull);
    }

    @Override // unnamed.FactoryBase
    public final LegacyKmsAeadParameters getParameters() {
        return this.parameters;
    }

    @Override // unnamed.FactoryBase
    public final Integer getIdRequirementOrNull() {
        return this.idRequirementOrNull;
    }

    @Override // unnamed.FactoryBase
    public final Bytes createDelegate() {
        return this.outputPrefix;
    }

    /**
     * Two keys are equal when both are of this class with equal parameters and the same id.
     */
    @Override // com.google.crypto.tink.Key
    public final boolean equalsKey(Key other) {
        if (!(other instanceof PrefixedKey)) {
            return false;
        }
        PrefixedKey that = (PrefixedKey) other;
        // Objects.equals lets two keys with null ids match; the stored prefix is not compared.
        return that.parameters.equals(this.parameters) && Objects.equals(that.idRequirementOrNull, this.idRequirementOrNull);
    }
}
