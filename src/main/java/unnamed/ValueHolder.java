/*
 * A read-write slot exposing one untyped value through getValue and setValue.
 */
package unnamed;

public interface ValueHolder {

    Object getValue();

    void setValue(Object value);
}
