/*
 * An immutable value holding a uid, a name and a join time. equals and hashCode cover all three
 * fields, and toString lists them in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A member of a safety circle.
 */
public final class SafetyMember {

    public final String uid;

    public final String name;

    public final long joinedAt;

    /**
     * The constructor takes joinedAt first, unlike the field order, so callers must pass the time
     * before uid and name.
     */
    public SafetyMember(long joinedAt, String uid, String name) {
        this.uid = uid;
        this.name = name;
        this.joinedAt = joinedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SafetyMember)) return false;
        SafetyMember that = (SafetyMember) other;
        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return this.joinedAt == that.joinedAt;
    }

    @Override
    public int hashCode() {
        // uid must be non-null here because its hashCode is called directly, while equals compares
        // both strings through Intrinsics.areEqual.
        int result = UiHelpers2.hashString(this.uid.hashCode() * 31, 31, this.name);
        return Long.hashCode(this.joinedAt) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("SafetyMember(uid=")).append(this.uid).append(", name=").append(this.name).append(", joinedAt=");
        return StringBuilderUtil.appendAndBuild(this.joinedAt, ")", builder);
    }
}
