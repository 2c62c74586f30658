/*
 * Value type that pairs a text with a reference string; equality, hashing and the readable form
 * are all based on those two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetWord {
    public final String text;
    public final String reference;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetWord)) {
            return false;
        }
        WidgetWord widgetWord = (WidgetWord) obj;
        // areEqual tolerates null fields, so two instances with null text can still compare equal.
        if (!Intrinsics.areEqual(this.text, widgetWord.text) || !Intrinsics.areEqual(this.reference, widgetWord.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashing calls hashCode on each field directly, so both fields must be
        // non-null. For text "a" (97) and reference "b" (98), the result is 97 * 31 + 98 = 3105.
        int hashCode = this.text.hashCode() * 31;
        return hashCode + this.reference.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetWord(text=" + this.text + ", reference=" + this.reference + ")";
    }

    public WidgetWord(String str, String str2) {
        this.text = str;
        this.reference = str2;
    }
}
