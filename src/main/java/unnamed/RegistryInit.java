// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import java.util.Map;

public final class RegistryInit {
    private RegistryInit() {}

    public static java.util.HashMap<Class<?>, Object> of(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
}
