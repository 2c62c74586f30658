/*
 * Message content carrying one emoji string, with equality, hash and text form all derived from
 * that string alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Reaction extends MessageContent {
    public final String emoji;

    public Reaction(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reaction)) {
            return false;
        }
        Reaction that = (Reaction) other;
        // Intrinsics.areEqual treats two null emojis as equal and otherwise compares them with
        // equals.
        if (!Intrinsics.areEqual(this.emoji, that.emoji)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.emoji.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Reaction(emoji=");
        return ComposeHelpers.appendTwoStrings(sb, this.emoji, ")");
    }
}
