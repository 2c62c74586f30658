/*
 * Returns a serializer that accepts null, wrapping in NullableSerializer only when the descriptor
 * is not already nullable, so it never double-wraps.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.NullableSerializer;

public abstract class SerializerWrappers {
    public static final KSerializer nullable(KSerializer kSerializer) {
        return !kSerializer.getDescriptor().isNullable() ? new NullableSerializer(kSerializer) : kSerializer;
    }
}
