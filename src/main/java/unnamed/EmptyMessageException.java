/*
 * An FfiException whose message is always the empty string.
 */
package unnamed;

public final class EmptyMessageException extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
