/*
 * Maps protobuf-lite MethodToInvoke ordinals to case numbers 1 to 7 in an array sized to the
 * runtime enum. Unassigned slots stay 0.
 */
package unnamed;

public abstract class EnumOrdinalMappings3 {

    public static final int[] ordinalMappings = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Stores run in case order: ordinal 3 gets 1, 4 gets 2, 2 gets 3, 5 gets 4, 6 gets 5, 0
        // gets 6 and 1 gets 7.
        try {
            ordinalMappings[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMappings[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMappings[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMappings[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMappings[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMappings[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMappings[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
