/*
 * Fixes DEFAULT_VALUE at 0 and builds one HoldingEntry(0) at class initialization.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HoldingEntry(0);
    }
}
