/*
 * Holds emoji, title and body strings, with equality, hashing and a text form based on all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Insight3 {
    public final String emoji;
    public final String title;
    public final String body;

    public Insight3(String emoji, String title, String body) {
        this.emoji = emoji;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insight3)) {
            return false;
        }
        Insight3 other = (Insight3) obj;
        // Intrinsics.areEqual compares fields in a null-tolerant way.
        if (Intrinsics.areEqual(this.emoji, other.emoji) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.body, other.body)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing calls hashCode directly on body and emoji, so those two must be non-null, even
        // though equals accepts nulls. The emoji hash times 31 is combined with title by
        // UiHelpers2.hashString, and then body's hash is added.
        return this.body.hashCode() + UiHelpers2.hashString(this.emoji.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Insight(emoji=");
        sb.append(this.emoji);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        return ComposeHelpers.appendTwoStrings(sb, this.body, ")");
    }
}
