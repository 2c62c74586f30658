/*
 * Hands out ModelSerializer.INSTANCE as the KSerializer for this model.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
   public final KSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
