/*
 * Failure variant of LoadStatus that carries a message. Equality and hash depend on the message
 * alone, and the string form is Failed(message=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState extends LoadStatus {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // areEqual makes two instances with null messages compare equal.
        if ((obj instanceof FailedState) && Intrinsics.areEqual(this.message, ((FailedState) obj).message)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Failed(message="), this.message, ")");
    }
}
