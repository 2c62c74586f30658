// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import java.util.Map;

public final class EncoderRegistry {
    private EncoderRegistry() {}

    public static Map<Class<?>, Object> init(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }

    public static com.google.firebase.encoders.proto.Protobuf withTag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
