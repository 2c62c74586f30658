/*
 * Value-style result wrapping a field map: equality, hash and text all come from the map alone,
 * and the no-argument constructor starts with an empty map.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OkResult extends ResultBase {
    public final Map fields;

    public OkResult(Map map) {
        this.fields = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        // Two results are equal when their maps are equal by Map.equals, whatever map
        // implementation each holds.
        return Intrinsics.areEqual(this.fields, okResult.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(fields=" + this.fields + ")";
    }

    public OkResult() {
        this(kotlin.collections.MapsKt.emptyMap());
    }
}
