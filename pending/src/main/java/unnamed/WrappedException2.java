/*
 * Exception that carries a message and a cause, both passed straight to BaseException.
 */
package unnamed;

public final class WrappedException2 extends BaseException {
    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }
}
