/*
 * Value type that pairs verse text with its reference string. equals, hashCode and toString all
 * use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerseReference {
    public final String text;
    public final String reference;

    public VerseReference(String text, String reference) {
        this.text = text;
        this.reference = reference;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerseReference)) return false;
        VerseReference o = (VerseReference) other;
        // The text is compared first, and the reference is checked only when the texts match.
        if (!Intrinsics.areEqual(text, o.text)) return false;
        return Intrinsics.areEqual(reference, o.reference);
    }

    @Override
    public int hashCode() {
        // Example: a text hash of 2 and a reference hash of 5 give 2 * 31 + 5 = 67.
        int result = text.hashCode() * 31;
        return result + reference.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Verse(text=");
        sb.append(text);
        sb.append(", ref=");
        return StringHelpers.appendAndClose(sb, reference, ")");
    }
}
