/*
 * Unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ReportedRuntimeException extends AndroidRuntimeException {
    public ReportedRuntimeException(String message) {
        super(message);
    }
}
