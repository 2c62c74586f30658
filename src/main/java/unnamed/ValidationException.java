/*
 * An unchecked IllegalArgumentException subclass with message and message-plus-cause constructors.
 */
package unnamed;

public class ValidationException extends IllegalArgumentException {
    public ValidationException(String str) {
        super(str);
    }

    public ValidationException(String str, Throwable th) {
        super(str, th);
    }
}
