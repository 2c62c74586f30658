/*
 * Failure case of CreateRoomResult that carries a message; equality, hashing and the text form
 * depend on that message alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult2 extends CreateRoomResult {
    public final String message;

    public FailureResult2(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureResult2)) return false;
        FailureResult2 failure = (FailureResult2) other;
        // Intrinsics.areEqual compares null-safely, so two failures whose messages are both null
        // count as equal.
        return Intrinsics.areEqual(this.message, failure.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
