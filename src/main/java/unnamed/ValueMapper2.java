/*
 * Single-method contract that maps one Object value to another Object.
 */
package unnamed;

public interface ValueMapper2 {
    Object map(Object value);
}
