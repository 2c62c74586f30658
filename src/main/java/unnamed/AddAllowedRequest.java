/*
 * Immutable value holding one name, used as a BlockAction; two instances are equal when their
 * names are equal, and hashCode and toString derive from the name alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddAllowedRequest implements BlockAction {

    public final String name;

    public AddAllowedRequest(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddAllowedRequest)) return false;
        AddAllowedRequest that = (AddAllowedRequest) o;
        return Intrinsics.areEqual(name, that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "AddAllowed(name=" + name + ")";
    }
}
