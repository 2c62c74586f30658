// kotlinx.serialization's PrimitiveArrayBuilder under the name the copied array serializers use;
// ensureRoom is its default-argument call ensureCapacity(position + 1).
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public abstract class ArrayBuilderBase extends PrimitiveArrayBuilder {
    public static void ensureRoom(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity$kotlinx_serialization_core(builder.getPosition$kotlinx_serialization_core() + 1);
    }
}
