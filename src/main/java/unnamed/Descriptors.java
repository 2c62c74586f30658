// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class Descriptors {
    private Descriptors() {}

    public static java.util.HashMap<Class<?>, Object> annotated(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> annotatedTag(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
