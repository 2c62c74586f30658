package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifier of ProtoMessage3, the bundled copy of a message of ML Kit's bundled barcode
 * scanner (barcode-scanning 17.3.0, zzhw): its enum field takes the numbers 0 and 1, as the
 * library's own verifier for it (zzhv, package-private there) accepts.
 */
public final class ProtoEnums {
    public static final Internal.EnumVerifier ENUM_VERIFIER = EnumVerifier.upTo(1);
}
