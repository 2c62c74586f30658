/*
 * A block action carrying only a name; equality, hashing and the RemoveCustom(name=...) text form
 * all depend on that one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveCustom implements BlockAction {
    public final String name;

    public RemoveCustom(final String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveCustom)) {
            return false;
        }
        final RemoveCustom removeCustom = ((RemoveCustom) (other));
        // The comparison is null-safe, so two instances with null names are equal.
        if (!Intrinsics.areEqual(this.name, removeCustom.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, so hashing an instance with a null name throws
        // NullPointerException.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder().append("RemoveCustom(name="), this.name, ")");
    }
}
