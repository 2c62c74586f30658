/*
 * Value object pairing an int code with an optional cause, compared by code and by the cause's own
 * equals.
 */
package unnamed;

public final class StateError {
    public final int code;
    public final Throwable cause;

    public StateError(int i, Throwable th) {
        this.code = i;
        this.cause = th;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StateError) {
            StateError stateError = (StateError) obj;
            if (this.code == stateError.code) {
                Throwable th = stateError.cause;
                Throwable th2 = this.cause;
                // A null cause equals only another null cause.
                if (th2 == null ? th == null : th2.equals(th)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the code with the prime 1000003 and XORs in the cause's hash, using 0 for a null
        // cause so equal objects hash alike.
        int i = (this.code ^ 1000003) * 1000003;
        Throwable th = this.cause;
        return i ^ (th == null ? 0 : th.hashCode());
    }

    public final String toString() {
        return "StateError{code=" + this.code + ", cause=" + this.cause + "}";
    }
}
