package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifier of ProtoMessage11, the bundled copy of a message of ML Kit's bundled barcode
 * scanner (barcode-scanning 17.3.0, zzia): its enum field takes the numbers 0 to 3, as the
 * library's own verifier for it (zzhz, package-private there) accepts.
 */
public final class FieldVerifiers {
    public static final Internal.EnumVerifier ENUM_VERIFIER = EnumVerifier.upTo(3);
}
