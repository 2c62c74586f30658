/*
 * Immutable result holding a score, a label, advice text and a list of reasons, with value
 * equality and a readable text form.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreResult {
    public final String advice;
    public final String label;
    public final ArrayList reasons;
    public final int score;

    public ScoreResult(int score, String label, String advice, ArrayList reasons) {
        this.score = score;
        this.label = label;
        this.advice = advice;
        this.reasons = reasons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The score is compared first, then label and advice with null-safe equality, and last the
        // reasons by ArrayList.equals, which checks elements in order.
        if (!(other instanceof ScoreResult)) {
            return false;
        }
        ScoreResult scoreResult = (ScoreResult) other;
        if (this.score != scoreResult.score) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, scoreResult.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advice, scoreResult.advice)) {
            return false;
        }
        return this.reasons.equals(scoreResult.reasons);
    }

    @Override
    public final int hashCode() {
        // Hashing folds score, label and advice through UiHelpers2.hashString with factor 31 and
        // adds the reasons list's hash, so it uses the same four fields as equals.
        return this.reasons.hashCode() + UiHelpers2.hashString(UiHelpers2.hashString(Integer.hashCode(this.score) * 31, 31, this.label), 31, this.advice);
    }

    @Override
    public final String toString() {
        // The text form is labelled "Result", not the class name.
        return "Result(score=" + this.score + ", label=" + this.label + ", advice=" + this.advice + ", reasons=" + this.reasons + ")";
    }
}
