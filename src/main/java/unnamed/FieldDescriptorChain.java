// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class FieldDescriptorChain {
    private FieldDescriptorChain() {}

    public static Protobuf chainNumber(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
}
