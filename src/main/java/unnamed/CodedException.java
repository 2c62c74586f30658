/*
 * A RuntimeException that carries an int code alongside its cause, and getCause returns the cause
 * from its own field.
 */
package unnamed;

public final class CodedException extends RuntimeException {
    public final int code;
    public final Throwable error;

    public CodedException(int i, Throwable th) {
        super(th);
        this.code = i;
        this.error = th;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.error;
    }
}
