/*
 * ObjectEncoder singleton whose class setup builds a chain of Protobuf annotation entries tagged 1
 * to 11 and wraps a copy of it in an unmodifiable map. encode accepts no value: null throws
 * NullPointerException, and anything else throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

public final class TypeSchemaRegistry implements ObjectEncoder {
    public static final TypeSchemaRegistry INSTANCE = new TypeSchemaRegistry();

    static {
        Class cls = Protobuf.class;
        // Evaluation runs from the inside out. The AtProtobuf tag 1 entry is built first, and each
        // outer tagged call, from 2 through 11, takes the map returned by the putAnnotation call
        // nested inside it.
        HashMap map = EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(11,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(10,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(9,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(8,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(7,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(6,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(5,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(4,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(3,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(2,
                EncoderBuilder.putAnnotation(cls, AtProtobuf.builder().tag(1).build())))))))))))))))))))));
        // Because a new HashMap is copied from map, later changes to map do not show through the
        // unmodifiable view.
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
