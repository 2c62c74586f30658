/*
 * Adds to KSerializer accessors for arrays of child and type-parameter serializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public interface TypedSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
