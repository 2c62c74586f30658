// Builds, chains and seals the encoders' field properties (see EncoderBuilder), under the names these static blocks call.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

/**
 * Holds only static aliases, and the private constructor stops anyone making an instance. Each
 * method passes its arguments straight to one of two EncoderBuilder calls. The ones that take a
 * class and an annotation go to property and return its HashMap. The ones that take an int tag and
 * a previous map go to tag and return its Protobuf.
 */
public final class Builders {
    private Builders() {}

    /**
     * Every class-and-annotation alias here behaves the same way, so a change to
     * EncoderBuilder.property changes all of them at once.
     */
    public static java.util.HashMap<Class<?>, Object> bindMessage(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bindNested(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bindRecord(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> entry(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    /**
     * The seven tag aliases (field, nestAnnotated, nestEncodedMessage, nested, tagged,
     * wrapMessage, wrapRecord) differ only in name. A HashMap from any property alias can be
     * passed as previous, because HashMap is a Map.
     */
    public static Protobuf field(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static java.util.HashMap<Class<?>, Object> mapOf(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Protobuf nestAnnotated(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf nestEncodedMessage(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static Protobuf nested(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    /**
     * Nothing is checked here. Nulls and odd annotations reach EncoderBuilder as they are, so any
     * rule on them is EncoderBuilder's.
     */
    public static java.util.HashMap<Class<?>, Object> of(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> ofAnnotated(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> ofCastKey(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> ofEncodedMessage(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> slotOf(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    /**
     * The tag reaches EncoderBuilder.tag unchanged, so any tag range or duplicate check is left to
     * that method.
     */
    public static Protobuf tagged(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    public static java.util.HashMap<Class<?>, Object> type(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> typedMapOf(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> typedAnnotationMap(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> wrapAnnotated(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> wrapCastKey(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Protobuf wrapMessage(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
    /**
     * Like the other tag aliases, it adds no state, and calls from any thread forward
     * independently.
     */
    public static Protobuf wrapRecord(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
