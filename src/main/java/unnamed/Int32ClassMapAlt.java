/*
 * ObjectEncoder singleton with the same setup as its twin. Class loading builds nested Protobuf
 * annotation entries tagged 1 to 3 and copies them through Registry2.unmodifiableCopy.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Int32ClassMapAlt implements ObjectEncoder {
    public static final Int32ClassMapAlt INSTANCE = new Int32ClassMapAlt();

    static {
        Registry2.unmodifiableCopy(EncoderBuilder.putEntry(Protobuf.class, Registry2.tagged(3, EncoderBuilder.putEntry(Protobuf.class, Registry2.tagged(2, EncoderBuilder.putEntry(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        // No input is encoded: a null value ends in NullPointerException from throw null, and
        // every other value ends in ClassCastException.
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
