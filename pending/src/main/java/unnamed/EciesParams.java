package unnamed;

import java.util.Objects;

public final class EciesParams extends NQ1 {
    private static volatile qR1 PARSER;
    private int curve;
    private int hashType;
    private uQ1 publicKey = uQ1.b;
    private static final EciesParams DEFAULT_INSTANCE = new EciesParams();

    static {
        NQ1.l(EciesParams.class, DEFAULT_INSTANCE);
    }

    public static Rw2 newBuilder() {
        return (Rw2) DEFAULT_INSTANCE.o();
    }

    public static void setPublicKey(EciesParams params, xQ1 publicKey) {
        Objects.requireNonNull(publicKey);
        params.publicKey = publicKey;
    }

    public static void setCurve(EciesParams params, dx2 curve) {
        params.curve = curve.zza();
    }

    public static void setHashType(EciesParams params, mx2 hashType) {
        params.hashType = hashType.zza();
    }

    public static EciesParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object d(int i) {
        switch (bx2.a[i - 1]) {
            case 1:
                return new EciesParams();
            case 2:
                return new Rw2(DEFAULT_INSTANCE);
            case 3:
                return new uR1(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                qR1 parser = PARSER;
                if (parser == null) {
                    synchronized (EciesParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MQ1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final dx2 getCurve() {
        int i = this.curve;
        dx2 curveType = i != 0 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? null : dx2.CURVE25519 : dx2.NIST_P521 : dx2.NIST_P384 : dx2.NIST_P256 : dx2.UNKNOWN_CURVE;
        return curveType == null ? dx2.UNRECOGNIZED : curveType;
    }

    public final mx2 getHashType() {
        mx2 type = mx2.a(this.hashType);
        return type == null ? mx2.UNRECOGNIZED : type;
    }

    public final uQ1 getPublicKey() {
        return this.publicKey;
    }
}
