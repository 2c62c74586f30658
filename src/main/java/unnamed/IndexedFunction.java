/*
 * Builds the Aead for a legacy KMS envelope key. The key's parameters supply the KEK URI, which
 * selects a registered KMS client whose remote Aead protects the data keys. The envelope Aead
 * built on it is then wrapped so that its ciphertexts carry the key's output prefix.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;
import java.security.GeneralSecurityException;

/**
 * Tink's KMS envelope AEAD primitive construction function (KmsEnvelopeAeadKeyManager's private
 * create), as kind 22 of a class picked by kind.
 */
public final class IndexedFunction implements PrimitiveConstructionFunction<LegacyKmsEnvelopeAeadKey, Aead> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Aead constructPrimitive(LegacyKmsEnvelopeAeadKey key) throws GeneralSecurityException {
        LegacyKmsEnvelopeAeadParameters parameters = key.getParameters();
        String kekUri = parameters.getKekUri();
        // KmsClients.get throws GeneralSecurityException when no registered client accepts the
        // URI. The envelope Aead makes each new data key from the DEK parameters and encrypts that
        // key with the remote Aead.
        Aead rawAead = KmsEnvelopeAead.create(parameters.getDekParametersForNewKeys(), KmsClients.get(kekUri).getAead(kekUri));
        return LegacyFullAead.create(rawAead, key.getOutputPrefix());
    }
}
