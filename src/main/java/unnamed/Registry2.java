// Seals and chains the field properties built by EncoderBuilder, under the names the encoders' static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Registry2 {
    /**
     * Private so the class only serves its static aliases.
     */
    private Registry2() {}

    /** The properties as a descriptor keeps them: an unmodifiable copy. */
    public static Map<Class<?>, Object> RegistryInit(Map<Class<?>, Object> properties) { return Collections.unmodifiableMap(new HashMap<>(properties)); }
    /**
     * This and the four names below only call RegistryInit, so each returns a new copy: later
     * changes to properties do not reach it, writing to it throws UnsupportedOperationException,
     * and a null properties throws NullPointerException from the HashMap constructor. The copy is
     * a HashMap, so an ordered map's key order is not kept.
     */
    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) { return RegistryInit(properties); }
    public static Map<Class<?>, Object> init(Map<Class<?>, Object> properties) { return RegistryInit(properties); }
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) { return RegistryInit(properties); }
    public static Map<Class<?>, Object> registerInit(Map<Class<?>, Object> properties) { return RegistryInit(properties); }
    public static Map<Class<?>, Object> unmodifiableCopy(Map<Class<?>, Object> properties) { return RegistryInit(properties); }

    /**
     * All ten int-taking names pass tag and previous unchanged to EncoderBuilder.tag; the name
     * chosen changes nothing, so any of them can replace another in an encoder's static block.
     */
    public static Protobuf fieldTag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf layer(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf listOf(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf tag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf withIndex(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf withPriority(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf withTag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf wrap(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    /**
     * The last alias; adding another tag name needs only the same one-line forward.
     */
    public static Protobuf withLevel(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
