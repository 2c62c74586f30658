/*
 * Value type for one check line made of an emoji, a title, a detail and an integer tone, with
 * field-by-field equality, a combined hash and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CheckLine {
    public final String emoji;
    public final String title;
    public final String detail;
    public final int tone;

    public CheckLine(int tone, String emoji, String title, String detail) {
        this.emoji = emoji;
        this.title = title;
        this.detail = detail;
        this.tone = tone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // emoji is compared with equals directly, while title and detail go through areEqual,
            // which also treats two nulls as equal.
            if ((obj instanceof CheckLine) && this.emoji.equals(((CheckLine) obj).emoji)) {
                CheckLine checkLine = (CheckLine) obj;
                if (Intrinsics.areEqual(this.title, checkLine.title) && Intrinsics.areEqual(this.detail, checkLine.detail) && this.tone == checkLine.tone) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The emoji hash times 31 seeds the chain, title and detail are mixed in through
        // hashString with 31 each, and the tone's hash is added last.
        return StringFormats.hashOrdinal(this.tone) + UiHelpers2.hashString(UiHelpers2.hashString(this.emoji.hashCode() * 31, 31, this.title), 31, this.detail);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CheckLine(emoji=").append(this.emoji).append(", title=").append(this.title)
                .append(", detail=").append(this.detail).append(", tone=");
        int tone = this.tone;
        // Tone 1 prints GOOD, 2 prints OK and 3 prints TIP; any other tone, such as 0, prints
        // null.
        return builder.append(tone != 1 ? tone != 2 ? tone != 3 ? "null" : "TIP" : "OK" : "GOOD").append(")").toString();
    }
}
