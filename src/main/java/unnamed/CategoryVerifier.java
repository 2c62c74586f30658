package unnamed;

import com.google.protobuf.Internal;

/**
 * Tells which stored numbers a DailyCheckIn category may hold: those that setCategory writes,
 * 0 to 79, 90, 91, 93, 94 and 96 to 152.
 */
public final class CategoryVerifier implements Internal.EnumVerifier {
    public static final CategoryVerifier INSTANCE = new CategoryVerifier();

    @Override
    public final boolean isInRange(int number) {
        return (number >= 0 && number <= 79)
                || number == 90
                || number == 91
                || number == 93
                || number == 94
                || (number >= 96 && number <= 152);
    }
}
