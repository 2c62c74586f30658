/*
 * Immutable value type tying an id and a factor to an outcome metric at a lag of lagDays. Equality
 * and hashing cover all four fields, so two instances built from equal parts are interchangeable
 * as map keys or set members.
 */
package unnamed;

/** A factor paired with an outcome observed a number of days later. */
public final class FactorOutcome {

    public final String id;
    public final CallHandler factor;
    public final int lagDays;
    public final Metric outcome;

        public FactorOutcome(
                final String id, CallHandler factor, int lagDays,
                Metric outcome) {
        this.id = id;
        this.factor = factor;
        this.lagDays = lagDays;
        this.outcome = outcome;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FactorOutcome)) {
            return false;
        }
        final FactorOutcome q = (FactorOutcome) o;
        // id, factor and outcome are dereferenced directly, so they must be non-null for equals
        // and hashCode to work; lagDays is compared by value.
        return id.equals(q.id) && factor.equals(q.factor) && lagDays == q.lagDays
                && outcome.equals(q.outcome);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; lagDays goes through
        // IntHasher.mix with the running value before outcome's hash is added last.
        int r = id.hashCode() * 31;
        r = (factor.hashCode() + r) * 31;
        r = IntHasher.mix(lagDays, r, 31);
        return outcome.hashCode() + r;
    }

    @Override
    public String toString() {
        // The text opens with Q( rather than the class name.
        return "Q(id=" + id + ", factor=" + factor + ", lagDays=" + lagDays
                + ", outcome=" + outcome + ")";
    }
}
