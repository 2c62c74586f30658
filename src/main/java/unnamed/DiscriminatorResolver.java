/*
 * Picks the class discriminator name for a serial descriptor. The first DiscriminatorKey
 * annotation found on the descriptor wins, and without one the Json instance's configured class
 * discriminator is used.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

public abstract class DiscriminatorResolver {
    public static final String discriminatorFor(Json serializerConfig, SerialDescriptor serialDescriptor) {
        Iterator it = serialDescriptor.getAnnotations().iterator();
        while (it.hasNext()) {
            Annotation annotation = (Annotation) it.next();
            if (annotation instanceof DiscriminatorKey) {
                return ((DiscriminatorKey) annotation).discriminator();
            }
        }
        return serializerConfig.getConfiguration().getClassDiscriminator();
    }
}
