/*
 * Singleton encoder whose static setup builds a map of Protobuf tag annotations numbered 1 to 11
 * and copies it into an unmodifiable map. encode never completes normally: a null first argument
 * raises NullPointerException, and any other argument raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

public final class EnumTypeMap implements ObjectEncoder {

    /**
     * The single shared encoder instance.
     */
    public static final EnumTypeMap INSTANCE = new EnumTypeMap();

    static {
        // Nested CastKey table, one level per tag from 11 down to 1.
        HashMap map = EncoderBuilder.property(Protobuf.class,
                TagWrapper.wrap(11,
                EncoderBuilder.property(Protobuf.class,
                TagWrapper.wrap(10,
                EncoderBuilder.property(Protobuf.class,
                TagWrapper.wrap(9,
                EncoderBuilder.property(Protobuf.class,
                TagWrapper.wrap(8,
                EncoderBuilder.property(Protobuf.class,
                TagWrapper.wrap(7,
                EncoderBuilder.property(Protobuf.class,
                TagWrapper.wrap(6,
                EncoderBuilder.property(Protobuf.class, TagWrapper.wrap(5, EncoderBuilder.property(Protobuf.class, TagWrapper.wrap(4, EncoderBuilder.property(Protobuf.class, TagWrapper.wrap(3, EncoderBuilder.property(Protobuf.class, TagWrapper.wrap(2, EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build())))))))))))))))))))));
        // new HashMap copies the entries built above, and the unmodifiable view wraps that copy.
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) {
        // A null object reaches throw null, which raises NullPointerException; the cast of the
        // context happens first, so a context of the wrong type raises ClassCastException instead.
        if (obj == null) {
            final ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
