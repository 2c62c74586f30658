package unnamed;

// Switch lookup table indexed by ordinal.
public abstract class SwitchTable {
    public static final int[] mapping;

    static {
        int[] table = new int[StringFormats.values(16).length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        mapping = table;
    }
}
