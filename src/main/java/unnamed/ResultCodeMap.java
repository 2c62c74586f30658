/*
 * Lookup table from MethodToInvoke ordinals to switch case labels, sized to the enum so every
 * ordinal has a slot.
 */
package unnamed;

// Switch map from operation ordinals to case labels.
public abstract class ResultCodeMap {
    public static final int[] mapping = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Slot i holds the label for ordinal i; for example, ordinal 3 gives label 1 and
            // ordinal 0 gives label 6. Any slot not set stays 0.
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
