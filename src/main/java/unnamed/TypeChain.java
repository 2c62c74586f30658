// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import java.util.Map;

public final class TypeChain {
    private TypeChain() {}

    public static java.util.HashMap<Class<?>, Object> link(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
}
