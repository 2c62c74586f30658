/*
 * Holds one item's answer text, integer kind, category, free flag, source list and session, with
 * value equality, a matching hash and a readable string form. equals and hashCode cover all six
 * fields in the same order, so two items are equal only when every field matches.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MindItem {
    public final int kind;
    public final String answer;
    public final List<MindSource> sources;
    public final String category;
    public final boolean free;
    public final Session session;

    /**
     * The parameter order differs from the field order: answer comes first and kind second, so
     * callers must follow this signature.
     */
    public MindItem(String answer, int kind, String category, boolean free, List<MindSource> sources, Session session) {
        this.answer = answer;
        this.kind = kind;
        this.category = category;
        this.free = free;
        this.sources = sources;
        this.session = session;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MindItem)) {
            return false;
        }
        MindItem mindItem = (MindItem)object;
        // answer, category and session are dereferenced directly, so a null in any of them throws
        // NullPointerException here, while sources may be null on both sides.
        if (!this.answer.equals(mindItem.answer)) {
            return false;
        }
        if (this.kind != mindItem.kind) {
            return false;
        }
        if (!this.category.equals(mindItem.category)) {
            return false;
        }
        if (this.free != mindItem.free) {
            return false;
        }
        // sources is the only field compared through Intrinsics.areEqual instead of its own equals.
        if (!Intrinsics.areEqual(this.sources, mindItem.sources)) {
            return false;
        }
        return this.session.equals(mindItem.session);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, answer first, passing 31 at each step,
        // with the session hash added last; the innermost call runs first.
        return this.session.hashCode() + StringFormats.hashWith(this.sources, DataClassSupport.addBoolean(DataClassSupport.addString(StringFormats.hashWith(this.kind, this.answer.hashCode() * 31, 31), 31, this.category), 31, this.free), 31);
    }

    @Override
    public final String toString() {
        // The printed labels are hub for answer and journey for session, so log output uses those
        // names rather than the field names.
        StringBuilder stringBuilder = new StringBuilder("MindItem(hub=");
        stringBuilder.append(this.answer);
        stringBuilder.append(", kind=");
        int n2 = this.kind;
        // kind is stored as 1-based constant; anything else prints as "null"
        stringBuilder.append(n2 != 1 ? (n2 != 2 ? (n2 != 3 ? "null" : "TALK") : "STORY") : "SESSION");
        stringBuilder.append(", category=");
        stringBuilder.append(this.category);
        stringBuilder.append(", free=");
        stringBuilder.append(this.free);
        stringBuilder.append(", sources=");
        stringBuilder.append(this.sources);
        stringBuilder.append(", journey=");
        stringBuilder.append(this.session);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
