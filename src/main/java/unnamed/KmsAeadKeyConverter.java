package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;
import java.security.GeneralSecurityException;

/**
 * Tink's KMS AEAD primitive construction function (KmsAeadKeyManager's private create), as kind 22
 * of a class picked by kind; its one caller, KmsAeadTinkRegistry, gives it keys whose
 * class is PrefixedKey (the copy of LegacyKmsAeadKey).
 */
public final class KmsAeadKeyConverter implements PrimitiveConstructionFunction<PrefixedKey, Aead> {
    public final int kind;

    public KmsAeadKeyConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Aead constructPrimitive(PrefixedKey key) throws GeneralSecurityException {
        String keyUri = key.parameters.keyUri();
        Aead rawAead = KmsClients.get(keyUri).getAead(keyUri);
        return LegacyFullAead.create(rawAead, key.outputPrefix);
    }
}
