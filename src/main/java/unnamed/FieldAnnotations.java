// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class FieldAnnotations {
    private FieldAnnotations() {}

    public static java.util.HashMap<Class<?>, Object> annotate(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
