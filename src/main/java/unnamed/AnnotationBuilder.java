// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class AnnotationBuilder {
    private AnnotationBuilder() {}

    public static Protobuf withTag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static java.util.HashMap<Class<?>, Object> wrap(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
}
