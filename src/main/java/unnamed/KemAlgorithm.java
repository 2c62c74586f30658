package unnamed;

import com.google.protobuf.Internal;

/**
 * The KEM of HPKE parameters, by its number in the message: the served Tink proto's HpkeKem
 * without the X-Wing and ML-KEM entries that HpkeParams reads.
 */
public enum KemAlgorithm implements Internal.EnumLite {
    KEM_UNKNOWN(0),
    DHKEM_X25519_HKDF_SHA256(1),
    DHKEM_P256_HKDF_SHA256(2),
    DHKEM_P384_HKDF_SHA384(3),
    DHKEM_P521_HKDF_SHA512(4),
    X_WING(5),
    ML_KEM768(6),
    ML_KEM1024(7),
    UNRECOGNIZED(-1);

    private final int value;

    KemAlgorithm(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
