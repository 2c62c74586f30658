/*
 * Value holder for a running trial's end time. Equality and hash depend only on endsAt, so two
 * instances with the same value act as the same map key; toString begins its text with
 * Started(endsAt=.
 */
package unnamed;

public final class TrialActive extends TrialResult {
    public final long endsAt;

    public TrialActive(long endsAt) {
        this.endsAt = endsAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialActive)) {
            return false;
        }
        TrialActive trialActive = (TrialActive)obj;
        return this.endsAt == trialActive.endsAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.endsAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Started(endsAt=");
        return UiHelpers2.appendLongAndString(this.endsAt, ")", sb);
    }
}
