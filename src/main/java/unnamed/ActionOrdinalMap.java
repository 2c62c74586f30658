/*
 * Builds a lookup table once, at class load, that maps GeneratedMessageLite.MethodToInvoke
 * ordinals to small case numbers, so a switch can branch on the number.
 */
package unnamed;

public abstract class ActionOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // Sized to the enum's value count, and entries not set below stay 0. For example, ordinal
        // 3 maps to 1 and ordinal 0 maps to 6.
        final int[] array = ordinalMap = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            array[3] = 1;
        }
        catch (NoSuchFieldError ex) {}
        try {
            array[4] = 2;
        }
        catch (NoSuchFieldError ex2) {}
        try {
            array[2] = 3;
        }
        catch (NoSuchFieldError ex3) {}
        try {
            array[5] = 4;
        }
        catch (NoSuchFieldError ex4) {}
        try {
            array[6] = 5;
        }
        catch (NoSuchFieldError ex5) {}
        try {
            array[0] = 6;
        }
        catch (NoSuchFieldError ex6) {}
        try {
            array[1] = 7;
        }
        catch (NoSuchFieldError ex7) {
        }
    }
}
/* end of file */
