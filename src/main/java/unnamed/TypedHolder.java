/*
 * Holds one Tink Aead; the int constructor argument is not stored.
 */
package unnamed;

import com.google.crypto.tink.Aead;

public final class TypedHolder {
    public final Aead source;

    public TypedHolder(Aead aesKeyProto, int i) {
        this.source = aesKeyProto;
    }
}
