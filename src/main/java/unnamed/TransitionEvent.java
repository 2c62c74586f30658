/*
 * Immutable value pairing an ActivityKind with an enter flag and an elapsed time, compared, hashed
 * and printed field by field.
 */
package unnamed;

public final class TransitionEvent {
    public final ActivityKind kind;
    public final boolean enter;
    public final long elapsed;

    /**
     * The point argument becomes enter and duration becomes elapsed.
     */
    public TransitionEvent(ActivityKind kind, boolean point, long duration) {
        this.kind = kind;
        this.enter = point;
        this.elapsed = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionEvent)) {
            return false;
        }
        TransitionEvent that = (TransitionEvent) other;
        // kind is compared by reference, not with equals.
        if (this.kind != that.kind) {
            return false;
        }
        if (this.enter != that.enter) {
            return false;
        }
        return this.elapsed == that.elapsed;
    }

    @Override
    public final int hashCode() {
        ActivityKind activityKind = this.kind;
        // Combines kind's hash (0 when kind is null) with enter through UiHelpers2.hashBoolean,
        // then adds elapsed's hash, built from the same fields equals compares.
        return Long.hashCode(this.elapsed) + UiHelpers2.hashBoolean((activityKind == null ? 0 : activityKind.hashCode()) * 31, 31, this.enter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransitionEvent(kind=").append(this.kind).append(", enter=").append(this.enter).append("");
        return UiHelpers2.appendLongAndString(this.elapsed, ")", sb);
    }
}
