/*
 * Immutable holder for a single int, fixed when the object is constructed.
 */
package unnamed;

public final class ValueHolder6 {
    public final int value;

    public ValueHolder6(int value) {
        this.value = value;
    }
}
