/*
 * Maps each protobuf MethodToInvoke ordinal to a case number from 1 to 7. Entries that are never
 * assigned stay 0.
 */
package unnamed;

public abstract class ValueOrdinalMap {
    /**
     * Sized by the enum's constant count, so an ordinal can index the table directly.
     */
    public static final int[] ordinals = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 maps to case 1. The writes below fill ordinals 4, 2, 5, 6, 0 and 1 with
            // cases 2 through 7.
            ordinals[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
