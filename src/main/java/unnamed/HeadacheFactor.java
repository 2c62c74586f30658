/*
 * Immutable triple of a text label with two integer rates, withRate and baseRate. equals compares
 * all three fields, and hashCode and toString use them in the order text, withRate, baseRate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HeadacheFactor {
    public final int baseRate;
    public final String text;
    public final int withRate;

    /**
     * Arguments arrive as text, withRate, baseRate, the same order in which toString prints them.
     */
    public HeadacheFactor(String str, int i, int i2) {
        this.text = str;
        this.withRate = i;
        this.baseRate = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HeadacheFactor)) return false;
        HeadacheFactor headacheFactor = (HeadacheFactor) obj;
        if (!Intrinsics.areEqual(this.text, headacheFactor.text)) {
            return false;
        }
        if (this.withRate != headacheFactor.withRate) {
            return false;
        }
        return this.baseRate == headacheFactor.baseRate;
    }

    @Override
    public final int hashCode() {
        // text.hashCode() is called directly, so text must be non-null for hashing even though
        // equals accepts a null text.
        return Integer.hashCode(this.baseRate)
                + IntHasher.combine(
                        this.withRate, this.text.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                new StringBuilder("HeadacheFactor(text=");
        sb.append(this.text);
        sb.append(", withRate=");
        sb.append(this.withRate);
        sb.append(", baseRate=");
        return ComposeHelpers.appendIntString(
                sb, this.baseRate, ")");
    }
}
