/*
 * Value holder pairing a mystery name with its list of meditations; equality, hash and text form
 * are all built from both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RosaryMystery {

    public final List meditations;

    public final String name;

    public RosaryMystery(String name, List meditations) {
        this.name = name;
        this.meditations = meditations;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RosaryMystery)) {
            return false;
        }
        RosaryMystery rosaryMystery = (RosaryMystery) obj;
        if (!Intrinsics.areEqual(this.name, rosaryMystery.name)) {
            return false;
        }
        // Lists compare by their elements in order, so two mysteries with equal names and equal
        // meditation lists are equal.
        if (!Intrinsics.areEqual(this.meditations, rosaryMystery.meditations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Name hash times 31 plus the list hash, matching equals; both fields must be non-null
        // here.
        return this.meditations.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "RosaryMystery(name=" + this.name + ", meditations=" + this.meditations + ")";
    }
}
