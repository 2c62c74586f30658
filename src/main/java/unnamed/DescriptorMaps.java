// Seals the encoders' field properties built by EncoderBuilder, under the name these static blocks call.
package unnamed;

import java.util.Map;

public final class DescriptorMaps {
    private DescriptorMaps() {}

    public static Map<Class<?>, Object> seal(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
}
