/*
 * Single-method function interface that maps one ValueWrapper2 to another.
 */
package unnamed;

public interface Transformer2 {
    ValueWrapper2 apply(ValueWrapper2 input);
}
