/*
 * A value holder for a saint's name, title and fact. equals compares all three strings, hashCode
 * combines them in that order, and toString renders them as Saint(name=…, title=…, fact=…).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SaintInfo {
    public final String name;
    public final String title;
    public final String fact;

    public SaintInfo(String name, String title, String fact) {
        this.name = name;
        this.title = title;
        this.fact = fact;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaintInfo)) return false;
        SaintInfo info = (SaintInfo) other;
        if (!Intrinsics.areEqual(this.name, info.name)) return false;
        if (!Intrinsics.areEqual(this.title, info.title)) return false;
        if (!Intrinsics.areEqual(this.fact, info.fact)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies name's hash by 31, folds in title through DataClassSupport.addString, then
        // adds fact's hash. name and fact must be non-null because hashCode is called on them
        // directly.
        int h = DataClassSupport.addString(this.name.hashCode() * 31, 31, this.title);
        return this.fact.hashCode() + h;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Saint(name=").append(this.name).append(", title=").append(this.title).append(", fact="), this.fact, ")");
    }
}
