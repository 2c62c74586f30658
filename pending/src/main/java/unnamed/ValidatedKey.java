/*
 * Pairs a key format with key material. create builds the pair only when the format's keySize
 * equals the byte length of the material's target, and throws GeneralSecurityException otherwise.
 * getIdRequirement returns null, so no ID requirement is reported.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ValidatedKey extends KeyFormatParams {
    public final KeyFormat parameters;
    public final MultiCallbackWrapper key;

    public static ValidatedKey create(KeyFormat keyFormat, MultiCallbackWrapper keyMaterial) throws GeneralSecurityException {
        if (keyFormat.keySize == ((OutputPrefix) keyMaterial.target).bytes.length) {
            return new ValidatedKey(keyFormat, keyMaterial);
        }
        throw new GeneralSecurityException("Key size mismatch");
    }

    public ValidatedKey(KeyFormat keyFormat, MultiCallbackWrapper keyMaterial) {
        this.parameters = keyFormat;
        this.key = keyMaterial;
    }

    @Override
    public final Condition2 getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getIdRequirement() {
        return null;
    }
}
