/*
 * Three integer encodings; ordinals 0 to 2 follow declaration order.
 */
package unnamed;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED;

    private IntEncoding() {
    }
}
