/*
 * Holds two groups of static helpers. Every text helper ends in join or joinWith, which take the
 * number first but build the text from first, separator and number in that order. Every encoder
 * helper ends in property, which returns a fresh map holding one annotation under its type, or in
 * tag, which builds a protobuf field annotation for a tag number.
 */
package unnamed;

/**
 * Texts made of two parts and a number, under the names their callers use. The two-part forms
 * put the number last: 5, "Mar", " " gives "Mar 5", and 3, "walk", ":" gives "walk:3".
 */
public abstract class EncoderBuilder {

    /**
     * The number comes first in the call but last in the text. An empty separator joins them
     * directly, so 7, "day", "" gives "day7".
     */
    public static String joinWith(int number, String first, String separator) {
        return first + separator + number;
    }

    /**
     * formatWithNumber, concatInt and joinKey each give exactly what joinWith gives for the same
     * arguments.
     */
    public static String formatWithNumber(int number, String first, String separator) {
        return joinWith(number, first, separator);
    }

    /**
     * concatInt adds no separator of its own, so the separator argument is all that stands between
     * the text and the number.
     */
    public static String concatInt(int number, String first, String separator) {
        return joinWith(number, first, separator);
    }

    public static String joinKey(int number, String first, String separator) {
        return joinWith(number, first, separator);
    }

    /** prefix, the number, then the three remaining parts: 3, "All ", " ", "days", "." gives "All 3 days.". */
    public static String join(int number, String prefix, String second, String third, String fourth) {
        // No separators are added, so any spaces must be inside the parts: 1, "Day", "", "", ""
        // gives "Day1".
        return prefix + number + second + third + fourth;
    }

    // The encoders' field properties (firebase-encoders): a descriptor's properties hold each
    // annotation under its annotation type; the next tag's annotation is made once the previous
    // descriptor's properties are sealed, as FieldDescriptor.Builder.build() does.

    public static java.util.HashMap<Class<?>, Object> property(Class<?> type, Object annotation) {
        // A new map is made on each call, so a caller can add entries without touching another
        // descriptor's map. It starts with exactly one entry.
        java.util.HashMap<Class<?>, Object> properties = new java.util.HashMap<>();
        properties.put(type, annotation);
        return properties;
    }

    public static com.google.firebase.encoders.proto.Protobuf tag(int tag, java.util.Map<Class<?>, Object> previous) {
        // A null previous throws NullPointerException here, when it is copied, before any
        // annotation is built.
        java.util.Collections.unmodifiableMap(new java.util.HashMap<>(previous));
        // The annotation is set from tag alone, so whatever previous holds, the result carries
        // only this tag number.
        return com.google.firebase.encoders.proto.AtProtobuf.builder().tag(tag).build();
    }

    /**
     * From here on each name is an alias. The forms taking a class and an annotation return
     * property's one-entry map, and the forms taking a tag and a map return tag's annotation.
     */
    public static java.util.HashMap<Class<?>, Object> add(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bind(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bindCast(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bindMessageEncoder(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> build(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> encoderFor(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> entry(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> forClass(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> forEnum(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> forMessage(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> forType(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> of(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> ofType(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> putAnnotation(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> putEntry(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> with(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> withClass(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> withType(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> wrap(Class<?> type, Object annotation) { return property(type, annotation); }
    /**
     * These forms take the same tag and previous map as tag, and so they also throw on a null
     * previous.
     */
    public static com.google.firebase.encoders.proto.Protobuf field(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf nest(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf ofTag(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf repeated(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf tagged(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf withIndex(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf withNumber(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf withTag(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf withTagValue(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf withId(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf withArity(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static com.google.firebase.encoders.proto.Protobuf chainIndex(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    /**
     * chainClass, register, registerNested and bindEncoder are property aliases again, even though
     * they sit among tag aliases.
     */
    public static java.util.HashMap<Class<?>, Object> chainClass(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> register(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> registerNested(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bindEncoder(Class<?> type, Object annotation) { return property(type, annotation); }
    /**
     * atLevel, like atTag and linkIndex below, takes a tag number and goes through tag.
     */
    public static com.google.firebase.encoders.proto.Protobuf atLevel(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    public static java.util.HashMap<Class<?>, Object> registerAnnotated(Class<?> type, Object annotation) { return property(type, annotation); }
    public static com.google.firebase.encoders.proto.Protobuf atTag(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
    /**
     * withField, entryMap, bindWith, ofClass and linkClass also return a new one-entry map on each
     * call, so equal arguments still give distinct map objects.
     */
    public static java.util.HashMap<Class<?>, Object> withField(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> entryMap(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> bindWith(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> ofClass(Class<?> type, Object annotation) { return property(type, annotation); }
    public static java.util.HashMap<Class<?>, Object> linkClass(Class<?> type, Object annotation) { return property(type, annotation); }
    /**
     * This is the last alias. A new alias needs only a delegating body like these, since property
     * and tag hold all the logic.
     */
    public static com.google.firebase.encoders.proto.Protobuf linkIndex(int tag, java.util.Map<Class<?>, Object> previous) { return tag(tag, previous); }
}
