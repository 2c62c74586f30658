package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifier of ProtoMessage3, the first commit's copy of a message of ML Kit's bundled
 * barcode scanner (barcode-scanning 17.3.0, zzhw): its enum field takes the numbers 0 and 1, as
 * the library's own verifier for it (zzhv, package-private there) accepts.
 */
public final class ProtoEnums implements Internal.EnumVerifier {
    public static final ProtoEnums ENUM_VERIFIER = new ProtoEnums();

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= 1;
    }
}
