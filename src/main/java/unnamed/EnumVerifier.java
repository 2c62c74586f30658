package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifiers of ProtoMessage12, the bundled copy of a message of ML Kit's bundled barcode
 * scanner (barcode-scanning 17.3.0, zzio): its enum fields take the numbers 0 to 1, 0 to 2 and
 * (three fields) 0 to 3, as the library's own verifiers for them (zziq, zzim, zzip, package-private
 * there) accept.
 */
public final class EnumVerifier implements Internal.EnumVerifier {
    public static final EnumVerifier FIRST_VERIFIER = upTo(1);
    public static final EnumVerifier SECOND_VERIFIER = upTo(2);
    public static final EnumVerifier SHARED_VERIFIER = upTo(3);

    private final int highest;

    private EnumVerifier(int highest) {
        this.highest = highest;
    }

    /** A verifier that takes the numbers 0 to highest: the shape of every bundled enum verifier. */
    public static EnumVerifier upTo(int highest) {
        return new EnumVerifier(highest);
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= highest;
    }
}
