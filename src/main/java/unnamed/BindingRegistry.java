// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class BindingRegistry {
    private BindingRegistry() {}

    public static Map<Class<?>, Object> finish(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
