/*
 * FfiException whose getMessage always returns an empty string.
 */
package unnamed;

public final class BlankMessageException2 extends FfiException {
    @Override
    public final String getMessage() {
        return "";
    }
}
