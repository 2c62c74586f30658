/*
 * Immutable profile value. equals compares all four fields one by one, hashCode combines all four,
 * and toString prints the labelled id, name and age, then hands extra and the closing parenthesis
 * to a helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a user's profile.
 */
public final class UserProfile2 {

    public final String id;
    public final String name;
    public final int age;
    public final String extra;

    /**
     * Argument order differs from field order: age comes first, then id, name and extra.
     */
    public UserProfile2(final int age, final String id, String name,  String extra) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.extra = extra;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // instanceof rejects null and other types. A subclass cannot occur because the class is
        // final.
        if (!(other instanceof UserProfile2)) return false;
        final UserProfile2 profileOther = (UserProfile2) other;
        final String id = profileOther.id;
        if (!Intrinsics.areEqual(this.id, id)) return false;
        if (!Intrinsics.areEqual(name, profileOther.name)) return false;
        if (age != profileOther.age) return false;
        if (!Intrinsics.areEqual(extra, profileOther.extra)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes id, name and age with multiplier 31 through the helpers, then adds extra's hash.
        // Both id and extra are dereferenced here, so both must be non-null before hashing.
        int m = IntHasher.combine(
                age,
                UiHelpers2.hashString(
                        this.id.hashCode() * 31,
                        31,
                        name),
                31
        );
        return extra.hashCode() + m;
    }

    @Override
    public String toString() {
        // The capacity of 160 only presizes the builder, and longer values still make it grow.
        StringBuilder sb = new StringBuilder(160);
        sb.append("");
        sb.append("Profile(id=");
        sb.append(id); sb.append(", ");
        sb.append("name=");
        sb.append(name); sb.append(", ");
        sb.append("age=");
        sb.append(age); sb.append("");
        return ComposeHelpers.appendTwoStrings(sb, extra, ")");
    }
}
/* end of file */
