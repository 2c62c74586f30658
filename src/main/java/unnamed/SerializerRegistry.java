/*
 * Encoder configuration that keeps two maps keyed by class, one for object encoders and one for
 * value serializers. Registering a class in either map removes it from the other, so each class
 * has at most one encoder and the latest registration wins. A new registry already maps String,
 * Boolean and Date to value serializers, starts disabled and uses the shared fallback serializer.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;
import java.util.Date;
import java.util.HashMap;

public final class SerializerRegistry implements EncoderConfig {

    public static final FallbackSerializer FALLBACK = new FallbackSerializer(0);
    public static final ValueSerializer STRING_SERIALIZER = new ValueSerializer(0);
    public static final ValueSerializer BOOLEAN_SERIALIZER = new ValueSerializer(1);
    public static final DateSerializer DATE_SERIALIZER = new DateSerializer();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueSerializers = new HashMap();
    public final FallbackSerializer fallbackSerializer;
    public boolean enabled;

    public SerializerRegistry() {
        FallbackSerializer fallback = FALLBACK;
        this.fallbackSerializer = fallback;
        this.enabled = false;
        this.valueSerializers.put(String.class, STRING_SERIALIZER);
        // These removals keep the two maps disjoint for the built-in types as well.
        this.objectEncoders.remove(String.class);
        this.valueSerializers.put(Boolean.class, BOOLEAN_SERIALIZER);
        this.objectEncoders.remove(Boolean.class);
        this.valueSerializers.put(Date.class, DATE_SERIALIZER);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        // Returns this so registrations can be chained.
        this.objectEncoders.put(type, encoder);
        this.valueSerializers.remove(type);
        return this;
    }

    // Not in the bundled copy: the served EncoderConfig declares it.
    @Override
    public final EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
        this.valueSerializers.put(type, encoder);
        this.objectEncoders.remove(type);
        return this;
    }
}
