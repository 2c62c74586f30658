package unnamed;

public final class HpkeParams extends ForwardingDelegate {
    private static volatile MessageParser2 parser;
    private static final HpkeParams DEFAULT_INSTANCE = new HpkeParams();
    private int aead_;
    private int kdf_;
    private int kem_;

    static {
        ForwardingDelegate.registerDefaultInstance(HpkeParams.class, DEFAULT_INSTANCE);
    }

    public static void setAead(HpkeParams hpkeParams, AeadAlgorithm value) {
        hpkeParams.aead_ = value.getNumber();
    }

    public static void setKem(HpkeParams hpkeParams, KemAlgorithm value) {
        hpkeParams.kem_ = value.getNumber();
    }

    public static void setKdf(HpkeParams hpkeParams, KdfAlgorithm value) {
        hpkeParams.kdf_ = value.getNumber();
    }

    public static HpkeParamsBuilder newBuilder() {
        return (HpkeParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HpkeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.ForwardingDelegate
    public final Object dispatch(int methodToInvoke) {
        switch (HpkeParamsSwitchMap.operations[methodToInvoke - 1]) {
            case 1:
                return new HpkeParams();
            case 2:
                return new HpkeParamsBuilder(HpkeParams.DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = {"", "", ""};
                HpkeParams hpkeParams = HpkeParams.DEFAULT_INSTANCE;
                return new MessageInfo3(hpkeParams, "", objects);
            }
            case 4:
                return HpkeParams.DEFAULT_INSTANCE;
            case 5: {
                MessageParser2 localParser = HpkeParams.parser;
                if (localParser == null) {
                    synchronized (HpkeParams.class) {
                        localParser = HpkeParams.parser;
                        if (localParser == null) {
                            localParser = new DefaultParser2();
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

    public final AeadAlgorithm getAead() {
        AeadAlgorithm aeadAlgorithm;
        int number = aead_;
        if (number == 0) {
            aeadAlgorithm = AeadAlgorithm.AEAD_UNKNOWN;
        } else if (number == 1) {
            aeadAlgorithm = AeadAlgorithm.AES_128_GCM;
        } else if (number == 2) {
            aeadAlgorithm = AeadAlgorithm.AES_256_GCM;
        } else if (number != 3) {
            aeadAlgorithm = null;
        } else {
            aeadAlgorithm = AeadAlgorithm.CHACHA20_POLY1305;
        }
        return aeadAlgorithm == null ? AeadAlgorithm.UNRECOGNIZED : aeadAlgorithm;
    }

    public final KdfAlgorithm getKdf() {
        KdfAlgorithm kdfAlgorithm;
        int number = kdf_;
        if (number == 0) {
            kdfAlgorithm = KdfAlgorithm.KDF_UNKNOWN;
        } else if (number == 1) {
            kdfAlgorithm = KdfAlgorithm.HKDF_SHA256;
        } else if (number == 2) {
            kdfAlgorithm = KdfAlgorithm.HKDF_SHA384;
        } else if (number != 3) {
            kdfAlgorithm = null;
        } else {
            kdfAlgorithm = KdfAlgorithm.HKDF_SHA512;
        }
        return kdfAlgorithm == null ? KdfAlgorithm.UNRECOGNIZED : kdfAlgorithm;
    }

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
