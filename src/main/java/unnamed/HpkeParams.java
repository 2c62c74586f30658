/*
 * Protobuf lite message that holds the HPKE KEM, KDF and AEAD choices as raw enum numbers. The
 * static setters store an enum's number. The getters map the number back to a Tink enum constant
 * and return UNRECOGNIZED for any number they do not list. dynamicMethod answers the protobuf
 * runtime's per-class requests, such as a new instance, a builder, the shared default instance or
 * the lazily created parser.
 */
package unnamed;

import com.google.crypto.tink.proto.HpkeKdf;
import com.google.crypto.tink.proto.HpkeAead;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class HpkeParams extends GeneratedMessageBase {
    private static volatile Parser parser;
    /**
     * All fields stay 0 here, so the default instance reads back as KEM_UNKNOWN, KDF_UNKNOWN and
     * AEAD_UNKNOWN.
     */
    private static final HpkeParams DEFAULT_INSTANCE = new HpkeParams();
    private int aead_;
    private int kdf_;
    private int kem_;

    static {
        // Runs at class load after DEFAULT_INSTANCE is assigned, because static initializers run
        // in source order.
        GeneratedMessageBase.registerDefaultInstance(HpkeParams.class, DEFAULT_INSTANCE);
    }

    /**
     * Stores only the number; getNumber on a protobuf Java enum's UNRECOGNIZED value throws, so
     * that value cannot be set.
     */
    public static void setAead(HpkeParams hpkeParams, HpkeAead value) {
        hpkeParams.aead_ = value.getNumber();
    }

    public static void setKem(HpkeParams hpkeParams, KemAlgorithm value) {
        hpkeParams.kem_ = value.getNumber();
    }

    public static void setKdf(HpkeParams hpkeParams, HpkeKdf value) {
        hpkeParams.kdf_ = value.getNumber();
    }

    public static HpkeParamsBuilder newBuilder() {
        return (HpkeParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HpkeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.ForwardingDelegate
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // methodToInvoke is 1-based and goes through MethodSwitchMap.ORDINALS before the switch.
        // Case 6 answers with byte 1, and any unlisted case ends in a NullPointerException from
        // throw null.
        switch (MethodSwitchMap.ORDINALS[methodToInvoke - 1]) {
            case 1:
                return new HpkeParams();
            case 2:
                return new HpkeParamsBuilder(HpkeParams.DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = {"", "", ""};
                HpkeParams hpkeParams = HpkeParams.DEFAULT_INSTANCE;
                return newMessageInfo(hpkeParams, "", objects);
            }
            case 4:
                return HpkeParams.DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile field is read once without the lock, then
                // re-read under the class lock, so only one parser is created and published.
                Parser localParser = HpkeParams.parser;
                if (localParser == null) {
                    synchronized (HpkeParams.class) {
                        localParser = HpkeParams.parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            HpkeParams.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    /**
     * Numbers 0 to 3 map to the listed constants, and any other number, such as 9, returns
     * UNRECOGNIZED rather than null.
     */
    public final HpkeAead getAead() {
        HpkeAead aeadAlgorithm;
        int number = aead_;
        if (number == 0) {
            aeadAlgorithm = HpkeAead.AEAD_UNKNOWN;
        } else if (number == 1) {
            aeadAlgorithm = HpkeAead.AES_128_GCM;
        } else if (number == 2) {
            aeadAlgorithm = HpkeAead.AES_256_GCM;
        } else if (number != 3) {
            aeadAlgorithm = null;
        } else {
            aeadAlgorithm = HpkeAead.CHACHA20_POLY1305;
        }
        return aeadAlgorithm == null ? HpkeAead.UNRECOGNIZED : aeadAlgorithm;
    }

    /**
     * Uses the same scheme as getAead: 0 to 3 map to the listed KDFs, and other numbers map to
     * UNRECOGNIZED.
     */
    public final HpkeKdf getKdf() {
        HpkeKdf kdfAlgorithm;
        int number = kdf_;
        if (number == 0) {
            kdfAlgorithm = HpkeKdf.KDF_UNKNOWN;
        } else if (number == 1) {
            kdfAlgorithm = HpkeKdf.HKDF_SHA256;
        } else if (number == 2) {
            kdfAlgorithm = HpkeKdf.HKDF_SHA384;
        } else if (number != 3) {
            kdfAlgorithm = null;
        } else {
            kdfAlgorithm = HpkeKdf.HKDF_SHA512;
        }
        return kdfAlgorithm == null ? HpkeKdf.UNRECOGNIZED : kdfAlgorithm;
    }

    /**
     * Numbers 0 to 7 map in order from KEM_UNKNOWN to ML_KEM1024; anything else returns
     * UNRECOGNIZED.
     */
    public final KemAlgorithm getKem() {
        KemAlgorithm kemAlgorithm;
        switch (kem_) {
            case 0:
                kemAlgorithm = KemAlgorithm.KEM_UNKNOWN;
                break;
            case 1:
                kemAlgorithm = KemAlgorithm.DHKEM_X25519_HKDF_SHA256;
                break;
            case 2:
                kemAlgorithm = KemAlgorithm.DHKEM_P256_HKDF_SHA256;
                break;
            case 3:
                kemAlgorithm = KemAlgorithm.DHKEM_P384_HKDF_SHA384;
                break;
            case 4:
                kemAlgorithm = KemAlgorithm.DHKEM_P521_HKDF_SHA512;
                break;
            case 5:
                kemAlgorithm = KemAlgorithm.X_WING;
                break;
            case 6:
                kemAlgorithm = KemAlgorithm.ML_KEM768;
                break;
            case 7:
                kemAlgorithm = KemAlgorithm.ML_KEM1024;
                break;
            default:
                kemAlgorithm = null;
                break;
        }
        return kemAlgorithm == null ? KemAlgorithm.UNRECOGNIZED : kemAlgorithm;
    }
}
