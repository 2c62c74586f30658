/*
 * Static table filled once when the class loads, sized to the number of MethodToInvoke constants.
 */
package unnamed;

/**
 * Switch lookup table from {@link MappedEnum} ordinals to case indices.
 */
public abstract class EnumOrdinalMap10 {
    public static final int[] switchMap = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each entry maps a fixed slot to a case number starting at 1; slots that are never
        // assigned keep 0, which a switch over this table treats as no matching case.
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
