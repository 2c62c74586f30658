/*
 * A CallResult whose name is always "Earpiece". Because equals and hashCode look only at that
 * name, any two instances are equal and share one hash code. toString renders the name after an
 * "Earpiece(name=" prefix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EarpieceOutput extends CallResult {

    public final String name;

    public EarpieceOutput() {
        name = "Earpiece";
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EarpieceOutput)) {
            return false;
        }
        EarpieceOutput other = (EarpieceOutput) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormats.appendWith(new StringBuilder("Earpiece(name="), name, ')');
    }
}
