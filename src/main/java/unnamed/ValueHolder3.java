/*
 * Subclass of InputConfigurationWrapper that only passes its value to the superclass constructor.
 */
package unnamed;

public final class ValueHolder3
extends InputConfigurationWrapper {
    public ValueHolder3(Object value) {
        super(value);
    }
}
