package unnamed;

import com.google.protobuf.Internal;

/**
 * Tells which stored numbers StatusMessage's status may hold: 0 to 2, the ones getStatus knows.
 */
public final class jP1 implements Internal.EnumVerifier {
    public static final jP1 ENUM_VERIFIER = new jP1();

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= 2;
    }
}
