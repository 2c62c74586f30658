/*
 * An FfiException that always reports an empty message, whatever it was given.
 */
package unnamed;

public final class EmptyMessageException3 extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
