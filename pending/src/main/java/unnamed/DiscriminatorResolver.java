package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class DiscriminatorResolver {
    public static final String discriminatorFor(SerializerConfig serializerConfig, SerialDescriptor serialDescriptor) {
        Iterator it = serialDescriptor.getAnnotations().iterator();
        while (it.hasNext()) {
            Annotation annotation = (Annotation) it.next();
            if (annotation instanceof DiscriminatorKey) {
                return ((DiscriminatorKey) annotation).discriminator();
            }
        }
        return serializerConfig.configuration.classDiscriminator;
    }
}
