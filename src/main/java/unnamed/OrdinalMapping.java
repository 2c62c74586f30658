/*
 * Builds a static int table sized to the number of GeneratedMessageLite.MethodToInvoke constants.
 * The static block fills slots 0-6 with the values 1-7 in a fixed order.
 */
package unnamed;

public abstract class OrdinalMapping {

    public static final int[] MAPPING;

    static {
        int[] mapping = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];
        MAPPING = mapping;
        // Each store sits in its own try, so a NoSuchFieldError skips only that one entry. A slot
        // that is never filled stays 0.
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MAPPING[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MAPPING[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MAPPING[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MAPPING[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MAPPING[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MAPPING[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
