/*
 * Named constants for HPKE KEM choices. Each pairs a name with a numeric identifier handed to
 * NamedIdentifier.
 */
package unnamed;

public final class HpkeKemAlgorithm extends NamedIdentifier {
    public static final HpkeKemAlgorithm P256_HKDF_SHA256 = new HpkeKemAlgorithm("DHKEM_P256_HKDF_SHA256", 16);
    public static final HpkeKemAlgorithm P384_HKDF_SHA384 = new HpkeKemAlgorithm("DHKEM_P384_HKDF_SHA384", 17);
    public static final HpkeKemAlgorithm P521_HKDF_SHA512 = new HpkeKemAlgorithm("DHKEM_P521_HKDF_SHA512", 18);
    public static final HpkeKemAlgorithm X25519_HKDF_SHA256 = new HpkeKemAlgorithm("DHKEM_X25519_HKDF_SHA256", 32);
    public static final HpkeKemAlgorithm XWING = new HpkeKemAlgorithm("XWING", 25722);

    /**
     * The constructor is public, so values beyond the five constants can be made. Nothing here
     * keeps a name and its number unique.
     */
    public HpkeKemAlgorithm(String name, int value) {
        super(name, value);
    }
}
