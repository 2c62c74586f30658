/*
 * Fills a lookup table indexed by the ordinals of protobuf's GeneratedMessageLite.MethodToInvoke
 * constants, so that a switch can turn each constant into a small case number.
 */
package unnamed;

public abstract class SwitchMaps {
    public static final int[] ordinalMap;

    static {
        // The array has one slot per constant; slots 0 through 6 receive 6, 7, 3, 1, 2, 4 and 5,
        // so ordinal 3 maps to 1 and ordinal 0 maps to 6, while any further slot stays 0.
        ordinalMap = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError error) {
            // Ignore missing field.
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError error2) {
            // Ignore missing field.
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError error3) {
            // Ignore missing field.
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError error4) {
            // Ignore missing field.
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError error5) {
            // Ignore missing field.
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError error6) {
            // Ignore missing field.
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError error7) {
            // Ignore missing field.
        }
    }
}
