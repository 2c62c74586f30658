package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailedResult2 extends TimerPhase {
    public final String message;

    public FailedResult2(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult2)) {
            return false;
        }
        FailedResult2 failedResult2 = (FailedResult2) obj;
        return Intrinsics.areEqual(this.message, failedResult2.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Example: message "x" renders as Failed(message=x).
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Failed(message="), this.message, ")");
    }
}
