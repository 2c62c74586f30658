/*
 * Gives callers the single shared ModelSerializer instance as this model's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {

    /**
     * Returns the generated serializer.
     */
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
