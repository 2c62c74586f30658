/*
 * Unchecked exception that carries another throwable as its cause.
 */
package unnamed;

public final class WrappedException3 extends RuntimeException {
    public WrappedException3(Throwable cause) {
        super(cause);
    }
}
