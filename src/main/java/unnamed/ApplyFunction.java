/*
 * Single-method function that maps one input object to one result.
 */
package unnamed;

public interface ApplyFunction {
    Object apply(Object input);
}
