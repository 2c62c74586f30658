package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;
import com.google.crypto.tink.subtle.AesEaxJce;
import java.security.GeneralSecurityException;

/**
 * Tink's AES-EAX primitive construction function (AesEaxKeyManager's AesEaxJce::create), as kind 21
 * of a class picked by kind (KeyManagerLibraryParts holds that class).
 */
public final class KeyConverter implements PrimitiveConstructionFunction<AesEaxKey, Aead> {
    public final int kind;

    public KeyConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Aead constructPrimitive(AesEaxKey key) throws GeneralSecurityException {
        return AesEaxJce.create(key);
    }
}
