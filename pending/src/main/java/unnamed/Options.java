/*
 * Holds four shared OptionValue constants: two with a null kind and two with OptionKind.STANDARD,
 * and within each pair one is built with false and the other with true.
 */
package unnamed;

public abstract class Options {
    public static final OptionValue EMPTY = new OptionValue((OptionKind) null, false);
    public static final OptionValue EMPTY_FLAGGED = new OptionValue((OptionKind) null, true);
    public static final OptionValue DEFAULT;
    public static final OptionValue DEFAULT_FLAGGED;

    static {
        OptionKind kind = OptionKind.STANDARD;
        DEFAULT = new OptionValue(kind, false);
        DEFAULT_FLAGGED = new OptionValue(kind, true);
    }
}
