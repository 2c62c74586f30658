/*
 * Value holder pairing a heading string with a list of body entries, giving equality, hashing and
 * a readable toString over both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LegalSection {
    public final String heading;
    public final List body;

    public LegalSection(String heading, List body) {
        this.heading = heading;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LegalSection)) {
            return false;
        } else {
            LegalSection other = (LegalSection) obj;
            if (!Intrinsics.areEqual(this.heading, other.heading)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.body, other.body);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines heading times 31 with the body hash, the same two fields equals compares, so
        // sections that are equal hash alike.
        return this.body.hashCode() + this.heading.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String heading = this.heading;
        return "LegalSection(heading=" + heading + ", body=" + this.body + ")";
    }
}
