/*
 * Immutable daily score value holding spiritual, physical and rhythm part scores, an overall
 * score, a label and a focus text, with field-by-field equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DailyScoreBreakdown {
    public final int spiritual;
    public final int physical;
    public final int rhythm;
    public final int overall;
    public final String label;
    public final String focus;

    public DailyScoreBreakdown(int spiritual, int physical, int rhythm, int overall, String label, String focus) {
        super();
        this.spiritual = spiritual;
        this.physical = physical;
        this.rhythm = rhythm;
        this.overall = overall;
        this.label = label;
        this.focus = focus;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order: ints by value, and label and focus through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof DailyScoreBreakdown)) return false;
        DailyScoreBreakdown that = (DailyScoreBreakdown)other;
        if (this.spiritual != that.spiritual) return false;
        if (this.physical != that.physical) return false;
        if (this.rhythm != that.rhythm) return false;
        if (this.overall != that.overall) return false;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (!Intrinsics.areEqual(this.focus, that.focus)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from spiritual times 31, folds in physical, rhythm, overall and label
        // with multiplier 31 through the helpers, then adds the hash of focus.
        int i = Integer.hashCode(this.spiritual) * 31;
        int i2 = IntHasher.combine(this.physical, i, 31);
        int i3 = IntHasher.combine(this.rhythm, i2, 31);
        int i4 = DataClassSupport.addString(IntHasher.combine(this.overall, i3, 31), 31, this.label);
        return this.focus.hashCode() + i4;
    }

    @Override
    public final String toString() {
        // Produces text such as DailyScoreBreakdown(spiritual=1, physical=2, rhythm=3, overall=2,
        // label=..., focus=...); the helper appends focus and the closing parenthesis.
        return ComposeHelpers.appendTwoStrings(new StringBuilder("DailyScoreBreakdown(spiritual=").append(this.spiritual).append(", physical=").append(this.physical)
                .append(", rhythm=").append(this.rhythm).append(", overall=").append(this.overall).append(", label=").append(this.label)
                .append(", focus="), this.focus, ")");
    }
}
