// Seals and chains the field properties built by EncoderBuilder, under the names the encoders' static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

/**
 * Every method is a static alias with no logic of its own, and the private constructor keeps the
 * class from being instantiated.
 */
public final class Registry {
    private Registry() {}

    /**
     * Forwards to Registry2.RegistryInit, so the result is an unmodifiable copy of properties
     * taken at call time.
     */
    public static Map<Class<?>, Object> RegistryInit(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }

    /**
     * This and the other int-taking names here pass tag and previous unchanged to
     * EncoderBuilder.tag, so keyed, sequence, tagged, withTag, nestCastKey, nested, withIndex and
     * of give the same result for the same arguments.
     */
    public static Protobuf keyed(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf sequence(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf withTag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf nestCastKey(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf nested(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf withIndex(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    /**
     * Same as RegistryInit, as is build.
     */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) { return Registry2.RegistryInit(properties); }
    public static Protobuf of(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
