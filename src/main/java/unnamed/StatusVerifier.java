package unnamed;

import com.google.protobuf.Internal;

/**
 * Tells which stored numbers StatusMessage's status may hold: 0 to 2, the ones getStatus knows.
 * DEFAULT_VALUE is the enum verifier of ProtoMessage5, the bundled copy of a message of ML Kit's
 * bundled barcode scanner (barcode-scanning 17.3.0, zzjp): its enum field takes the numbers 0 to 9,
 * as the library's own verifier for it (zzhx, package-private there) accepts.
 */
public final class StatusVerifier implements Internal.EnumVerifier {
    public static final StatusVerifier ENUM_VERIFIER = new StatusVerifier();
    public static final Internal.EnumVerifier DEFAULT_VALUE = EnumVerifier.upTo(9);

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= 2;
    }
}
