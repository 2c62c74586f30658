/*
 * Wraps an int value as a KeyHandle by passing it to the superclass.
 */
package unnamed;

public final class IntSetting extends KeyHandle {
    public IntSetting(final int value) {
        super(value);
    }
}
