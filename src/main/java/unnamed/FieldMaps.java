// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class FieldMaps {
    private FieldMaps() {}

    public static java.util.HashMap<Class<?>, Object> of(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
