/*
 * Builds, once at class load, a table indexed by MethodToInvoke position that maps seven positions
 * to the numbers 1 to 7 for use in switches; slots left unset stay 0.
 */
package unnamed;

public abstract class ModeOrdinals {
    public static final int[] mapping;

    static {
        // The table length follows the enum size; for example, mapping[3] = 1 sends the constant
        // at position 3 to case 1.
        int[] table = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];
        mapping = table;
        // Each write sits in its own try block, so an error caught on one entry leaves the others
        // set.
        try {
            table[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
