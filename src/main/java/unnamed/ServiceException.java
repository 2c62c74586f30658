/*
 * IllegalStateError subclass built from either a message or a cause, each paired with an integer
 * code.
 */
package unnamed;

public final class ServiceException extends IllegalStateError {
    public ServiceException(String str, int i) {
        super(str, i);
    }

    public ServiceException(Throwable th, int i) {
        super(th, i);
    }
}
