/*
 * Table mapping MethodToInvoke ordinals to small case numbers.
 */
package unnamed;

public abstract class KindCaseMap {
    // Switch case index for each ValueKind ordinal.
    public static final int[] caseByOrdinal = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Ordinals 3, 4, 2, 5, 6, 0 and 1 get cases 1 to 7 in that order; a slot left unassigned,
        // or whose assignment raises NoSuchFieldError, keeps 0.
        try {
            caseByOrdinal[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseByOrdinal[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseByOrdinal[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseByOrdinal[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseByOrdinal[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseByOrdinal[0] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseByOrdinal[1] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
