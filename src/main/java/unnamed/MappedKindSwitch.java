/*
 * Holds a table sized to the GeneratedMessageLite.MethodToInvoke constants, which a static
 * initializer fills with case labels 1 through 7 at fixed positions; any slot not set stays 0.
 */
package unnamed;

/**
 * Switch table that maps {@link MappedKind} positions to case labels.
 */
public abstract class MappedKindSwitch {
    public static final int[] mapping = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so one failing entry leaves only its own slot at 0.
        try {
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
