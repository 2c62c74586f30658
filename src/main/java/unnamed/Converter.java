/*
 * Untyped single-method contract that maps one value to another.
 */
package unnamed;

public interface Converter {
    Object convert(Object value);
}
