/*
 * FfiException whose message is always the empty string, whatever raised it.
 */
package unnamed;

public final class EmptyMessageException2 extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
