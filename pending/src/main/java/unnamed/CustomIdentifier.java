/*
 * Wraps a single identifier string as a value type. Its equality, hash and text form all come from
 * that string, so two instances holding the same string are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CustomIdentifier extends IdentifierBase {
    public final String identifier;

    public CustomIdentifier(String str) {
        this.identifier = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identifier, ((CustomIdentifier) obj).identifier)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike equals, which compares null-safely, this needs a non-null identifier.
     */
    public final int hashCode() {
        return this.identifier.hashCode();
    }

    public final String toString() {
        return SpacerHelper.appendStringAndChar(new StringBuilder("Custom(identifier="), this.identifier, ')');
    }
}
