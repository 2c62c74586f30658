/*
 * Content source identified only by a hymn id: equality compares the ids null-safely and hashCode
 * is the id's own hash, so equal hymns hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Hymn implements ContentSource {

    public final String hymnId;

    public Hymn(String hymnId) {
        this.hymnId = hymnId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Hymn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hymnId, ((Hymn) other).hymnId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the id directly, so hashing needs a non-null id.
        return this.hymnId.hashCode();
    }

    @Override
    public final String toString() {
        // The builder holds "Hymn(hymnId="; the helper receives the id and the closing ")".
        StringBuilder ab = new StringBuilder("Hymn(hymnId=");
        return ComposeHelpers.appendTwoStrings(ab, this.hymnId, ")");
    }

}
