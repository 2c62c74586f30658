/*
 * Throwable carrying only a message. fillInStackTrace returns the object without capturing a
 * stack, which keeps construction cheap.
 */
package unnamed;

public final class LightweightException extends Throwable {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public LightweightException(String str) {
        super(str);
    }
}
