/*
 * Fills a table with one slot per MethodToInvoke constant so that a switch can read a case number
 * by ordinal. Ordinals 0 to 6 receive the distinct case numbers 1 to 7; for example, ordinal 3
 * gives 1 and ordinal 0 gives 6.
 */
package unnamed;

// Maps invoke mode ordinals to switch case indexes.
public abstract class ModeSwitchMap {
    public static final int[] ordinalMap = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
