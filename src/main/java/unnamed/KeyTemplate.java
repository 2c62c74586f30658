package unnamed;

import com.google.crypto.tink.proto.KeyData.KeyMaterialType;

/**
 * Tink's LegacyKeyManagerImpl (the legacy key manager a key type registers), whose constructor the
 * library keeps package-private; the copy's callers set only its type URL, primitive class and key
 * material type. The first argument is the KeyMaterialType as an int: its ordinal plus one
 * (2 is SYMMETRIC, 5 is REMOTE).
 */
public final class KeyTemplate {
    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialType keyMaterialType;

    public KeyTemplate(int keyMaterialType, Class primitiveClass, String typeUrl) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = KeyMaterialType.values()[keyMaterialType - 1];
    }
}
