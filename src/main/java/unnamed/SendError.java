/*
 * Carries the message of a refused send as a `TimerPhase` value. Equality and hashing both go by
 * the message alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** An SOS the safety API refused, with its message. */
public final class SendError extends TimerPhase {
    public final String message;

    public SendError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendError)) {
            return false;
        }
        SendError failedResult2 = (SendError) obj;
        return Intrinsics.areEqual(this.message, failedResult2.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as `Failed(message=...)`, not under the class name.
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Failed(message="), this.message, ")");
    }
}
