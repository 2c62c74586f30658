/*
 * A protobuf-lite message holding an elliptic-curve type and a hash type as raw enum numbers, plus
 * a public key as bytes. Static setters mutate a given instance. Getters convert the stored
 * numbers back to enums and fall back to UNRECOGNIZED for values they don't know. dynamicMethod
 * serves the runtime's requests through a shared ordinal table: a new instance, a builder, schema
 * info, the default instance, a lazily created parser, or an initialized flag.
 */
package unnamed;

import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import java.util.Objects;

public final class EciesParams extends GeneratedMessageBase {
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER;
    private int curve;
    private int hashType;
    private ByteString publicKey = ByteString.EMPTY;
    private static final EciesParams DEFAULT_INSTANCE = new EciesParams();

    static {
        GeneratedMessageBase.registerDefault(EciesParams.class, DEFAULT_INSTANCE);
    }

    public static DefaultInstanceBuilder newBuilder() {
        return (DefaultInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPublicKey(EciesParams params, ByteString publicKey) {
        // Rejects null, so publicKey is never null; a message that was never set keeps
        // ByteString.EMPTY.
        Objects.requireNonNull(publicKey);
        params.publicKey = publicKey;
    }

    public static void setCurve(EciesParams params, EllipticCurveType curve) {
        // getNumber throws for an UNRECOGNIZED enum constant, so only concrete curve types can be
        // stored.
        params.curve = curve.getNumber();
    }

    public static void setHashType(EciesParams params, HashType hashType) {
        params.hashType = hashType.getNumber();
    }

    public static EciesParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // The incoming value is shifted down by one before the table lookup, so i must be at least
        // 1.
        switch (EnumOrdinalMap3.ordinalMap[i - 1]) {
            case 1:
                return new EciesParams();
            case 2:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                // Double-checked locking: the lock is taken only on first use, and the second read
                // inside it keeps two threads from each building a parser.
                if (parser == null) {
                    synchronized (EciesParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public final EllipticCurveType getCurve() {
        int i = this.curve;
        // Maps 0 to UNKNOWN_CURVE, 2 to P256, 3 to P384, 4 to P521 and 5 to CURVE25519. Any other
        // number yields null and so UNRECOGNIZED; for example, a stored 1 or 7 comes back as
        // UNRECOGNIZED.
        EllipticCurveType curveType = i != 0 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? null : EllipticCurveType.CURVE25519 : EllipticCurveType.NIST_P521 : EllipticCurveType.NIST_P384 : EllipticCurveType.NIST_P256 : EllipticCurveType.UNKNOWN_CURVE;
        return curveType == null ? EllipticCurveType.UNRECOGNIZED : curveType;
    }

    public final HashType getHashType() {
        HashType type = HashType.forNumber(this.hashType);
        return type == null ? HashType.UNRECOGNIZED : type;
    }

    public final ByteString getPublicKey() {
        return this.publicKey;
    }
}
