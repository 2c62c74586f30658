/*
 * Translates MethodToInvoke ordinals into 1-based case numbers for a switch. For example, ordinal
 * 3 maps to 1 and ordinal 0 maps to 6, and any ordinal left unset stays 0.
 */
package unnamed;

public abstract class EnumOrdinalMap8 {
    public static final int[] ordinalMap;

    static {
        // The array is sized to the enum's constant count, so each ordinal has a slot.
        int[] iArr = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];
        ordinalMap = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
