/*
 * Holds one analysis finding as an immutable value: its identity, display text, supporting
 * evidence, a confidence code, an optional suggestion, a lever flag, a numeric score and the areas
 * it touches. equals, hashCode and toString together give it value semantics over all ten fields.
 * Two findings built from the same inputs therefore compare equal and collapse to one entry in a
 * set or map.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Finding {
    public final String id;
    public final String emoji;
    public final String title;
    public final String detail;
    public final String evidence;
    /**
     * Confidence code: toString renders 1 as STRONG, 2 as CLEAR and any other value as the text
     * null.
     */
    public final int confidence;
    /**
     * Nullable: hashCode maps a null suggestion to 0, and equals compares it null-safely.
     */
    public final String suggestion;
    public final boolean lever;
    public final double score;
    public final List areas;

    public Finding(String id, String emoji, String title, String detail, String evidence, int confidence, String suggestion, boolean lever, double score, List areas) {
        this.id = id;
        this.emoji = emoji;
        this.title = title;
        this.detail = detail;
        this.evidence = evidence;
        this.confidence = confidence;
        this.suggestion = suggestion;
        this.lever = lever;
        this.score = score;
        this.areas = areas;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Finding)) return false;

        Finding finding = (Finding)other;

        // id and emoji are compared by calling equals on this object's values, so both are
        // expected to be non-null; the text fields below use a null-safe comparison.
        if (!(id.equals(finding.id))) return false;
        if (!(emoji.equals(finding.emoji))) return false;
        if (!(Intrinsics.areEqual(title, finding.title))) return false;
        if (!(Intrinsics.areEqual(detail, finding.detail))) return false;
        if (!(Intrinsics.areEqual(evidence, finding.evidence))) return false;
        if (confidence != finding.confidence) return false;

        if (!(Intrinsics.areEqual(suggestion, finding.suggestion))) return false;

        if (lever != finding.lever) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which matches
        // Double's own hashing, so equal findings hash alike.
        if (Double.compare(score, finding.score) != 0) return false;

        return areas.equals(finding.areas);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31 before
        // adding each next field's hash.
        int hashCode = id.hashCode();
        int hashCode2 = UiHelpers2.hashString(hashCode * 31, 31, emoji);
        int hashCode3 = UiHelpers2.hashString(hashCode2, 31, title);
        int hashCode4 = UiHelpers2.hashString(hashCode3, 31, detail);
        int hashCode5 = UiHelpers2.hashString(hashCode4, 31, evidence);
        int c2 = IntHasher.hashInt(confidence, hashCode5, 31);

        String str = suggestion;
        int hashCode6 = str == null ? 0 : str.hashCode();

        return areas.hashCode() + UiHelpers2.hashDouble(UiHelpers2.hashBoolean((c2 + hashCode6) * 31, 31, lever), 31, score);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Finding(id=");
        sb.append(id);
        sb.append(", emoji=");
        sb.append(emoji);
        sb.append(", title=");
        sb.append(title);
        sb.append(", detail=");
        sb.append(detail);
        sb.append(", evidence=");
        sb.append(evidence);
        sb.append(", confidence=");

        // Example: confidence 3 prints as confidence=null, because only 1 and 2 have labels.
        int i = confidence;
        String confidenceLabel = null;

        if (i == 1) {
            confidenceLabel = "STRONG";
        } else if (i == 2) {
            confidenceLabel = "CLEAR";
        }

        if (confidenceLabel == null) {
            confidenceLabel = "null";
        }

        sb.append(confidenceLabel);
        sb.append(", suggestion=");
        sb.append(suggestion);
        sb.append(", lever=");
        sb.append(lever);
        sb.append(", score=");
        sb.append(score);
        sb.append(", areas=");

        // Appends areas and the closing parenthesis through UiHelpers.appendListAndText and
        // returns the finished string.
        return UiHelpers.appendListAndText(sb, areas, ")");
    }
}
