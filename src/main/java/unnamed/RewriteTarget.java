/*
 * PacketAction value that carries one target string. Its equality and hash depend only on that
 * string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RewriteTarget implements PacketAction {
    public final String value;

    public RewriteTarget(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewriteTarget)) return false;
        RewriteTarget o = (RewriteTarget) other;
        return Intrinsics.areEqual(value, o.value);
    }

    @Override
    public int hashCode() {
        // Returns the string's own hash, which matches equals comparing only that string.
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Rewrite(target=");
        return ComposeHelpers.appendTwoStrings(sb, value, ")");
    }
}
