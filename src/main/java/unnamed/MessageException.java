/*
 * Exception whose getMessage returns its stored text; a null text is rendered as the string null.
 */
package unnamed;

public final class MessageException extends ExceptionBase {
    public final String text;

    public MessageException(String str) {
        this.text = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "" + this.text;
    }
}
