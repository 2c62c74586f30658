/*
 * Value class holding a medicine's id, its name and its list of reminder times. Equality compares
 * the three fields, the hash is built from them, and there is a readable string form.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** A personal medicine with its reminder times. */
public final class Medicine {
    public final String id;
    public final String name;
    public final List times;

    public Medicine(String id, String name, List times) {
        this.id = id;
        this.name = name;
        this.times = times;
    }

    /** Copies {@code medicine} with the given times; bit 2 of {@code mask} keeps the old name. */
    public static Medicine copy(Medicine medicine, String newName, List newTimes, int mask) {
        // The id always comes from the original, and newTimes is used as given. Mask 2 or 3
        // ignores newName; mask 0 or 1 uses it.
        return new Medicine(
                medicine.id,
                (mask & 2) != 0 ? medicine.name : newName,
                newTimes
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Medicine)) {
            return false;
        }
        Medicine medicine = (Medicine) other;
        // Intrinsics.areEqual is null-safe, so two null ids or names count as equal.
        if (!Intrinsics.areEqual(id, medicine.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, medicine.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(times, medicine.times)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 is combined with name by DataClassSupport.addString, and then times'
        // hash is added. id.hashCode() and times.hashCode() throw NullPointerException if either
        // field is null.
        int result = DataClassSupport.addString(id.hashCode() * 31, 31, name);
        return times.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndClose(new StringBuilder("Medicine(id=").append(id).append(", name=").append(name).append(", times="), times, ")");
    }
}
