/*
 * FFI exception whose getMessage always returns a fixed blank message.
 */
package unnamed;

public final class BlankMessageException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
