/*
 * Wraps a single ValueSource in one final field named value.
 */
package unnamed;

public final class ValueHolder5 {
    public final ValueSource value;

    public ValueHolder5(ValueSource valueSource) {
        this.value = valueSource;
    }
}
