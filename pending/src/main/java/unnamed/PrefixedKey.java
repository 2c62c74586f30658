package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class PrefixedKey extends FactoryBase {
    public final KeyParameters parameters;
    public final OutputPrefix outputPrefix;
    public final Integer idRequirementOrNull;

    /**
     * Performs no checks, so only create ties the prefix to the variant and the id.
     */
    public PrefixedKey(KeyParameters parameters, OutputPrefix outputPrefix, Integer idRequirementOrNull) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.idRequirementOrNull = idRequirementOrNull;
    }

    /**
     * Derives the output prefix from the variant. TINK needs an id and gives 5 bytes, e.g. id
     * 0x01020304 gives 01 01 02 03 04, since ByteBuffer writes big-endian. NO_PREFIX forbids an id
     * and gives an empty prefix. Any other variant is rejected.
     */
    public static PrefixedKey create(KeyParameters parameters, Integer idRequirementOrNull) throws GeneralSecurityException {
        OutputPrefix outputPrefix;
        Variant variant = parameters.variant;
        if (variant == Variant.TINK) {
            if (idRequirementOrNull == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
            // TINK prefix: marker byte 1 followed by the 4-byte key id
            outputPrefix = OutputPrefix.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirementOrNull.intValue()).array());
        } else if (variant == Variant.NO_PREFIX) {
            if (idRequirementOrNull != null) {
                throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
            }
            outputPrefix = OutputPrefix.copyFrom(new byte[0]);
        } else {
            throw new GeneralSecurityException("Unknown Variant: " + parameters.variant);
        }
        return new PrefixedKey(parameters, outputPrefix, idRequirementOrNull);
    }

    @Override // unnamed.FactoryBase
    public final KeyParameters getParameters() {
        return this.parameters;
    }

    @Override // unnamed.FactoryBase
    public final Integer getIdRequirementOrNull() {
        return this.idRequirementOrNull;
    }

    @Override // unnamed.FactoryBase
    public final OutputPrefix createDelegate() {
        return this.outputPrefix;
    }
}
