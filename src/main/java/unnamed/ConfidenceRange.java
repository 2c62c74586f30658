/*
 * Value holder for an earliest/latest pair, an integer confidence level and a reason text, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfidenceRange {
    public final String earliest;
    public final String latest;
    public final int confidence;
    public final String why;

    public ConfidenceRange(int confidence, String earliest, String latest, String str3) {
        this.earliest = earliest;
        this.latest = latest;
        this.confidence = confidence;
        this.why = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfidenceRange)) {
            return false;
        }
        ConfidenceRange confidenceRange = (ConfidenceRange) obj;
        // why is compared with Intrinsics.areEqual, which accepts nulls. earliest and latest are
        // dereferenced directly, so they must be non-null here.
        if (!this.earliest.equals(confidenceRange.earliest) || !this.latest.equals(confidenceRange.latest) || this.confidence != confidenceRange.confidence || !Intrinsics.areEqual(this.why, confidenceRange.why)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds earliest, latest and confidence through the 31-multiplier helpers, then adds why's
        // hash, so every field compared in equals feeds the result.
        return this.why.hashCode() + IntHasher.mix(this.confidence, UiHelpers2.hashString(this.earliest.hashCode() * 31, 31, this.latest), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Range(earliest=");
        sb.append(this.earliest).append(", latest=").append(this.latest).append(", confidence=");
        int i = this.confidence;
        // A confidence of 1 prints as an empty string, 2 as MEDIUM and 3 as HIGH; any other value
        // prints the text null.
        return ComposeHelpers.appendTwoStrings(sb.append(i != 1 ? i != 2 ? i != 3 ? "null" : "HIGH" : "MEDIUM" : "").append(", why="), this.why, ")");
    }
}
