/*
 * ObjectEncoder singleton whose static setup assembles a chain of Protobuf-keyed entries and whose
 * encode method never completes normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullEncoder implements ObjectEncoder {

    public static final NullEncoder INSTANCE;

    static {
        NullEncoder nullEncoder = new NullEncoder();
        INSTANCE = nullEncoder;
        Class<Protobuf> firstKey = Protobuf.class;
        Class<Protobuf> secondKey = Protobuf.class;
        Class<Protobuf> thirdKey = Protobuf.class;
        Class<Protobuf> fourthKey = Protobuf.class;
        // Nests five entries under Protobuf.class, the innermost holding an AtProtobuf annotation
        // with tag 1, each wrapped by Registry2.wrap with 2 to 5 outward. The result of
        // Registry2.build is not kept.
        Registry2.build(EncoderBuilder.entry(Protobuf.class,
                Registry2.wrap(5, EncoderBuilder.entry(fourthKey, Registry2.wrap(4, EncoderBuilder.entry(thirdKey, Registry2.wrap(3, EncoderBuilder.entry(secondKey, Registry2.wrap(2, EncoderBuilder.entry(firstKey, AtProtobuf.builder().tag(1).build()))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null object raises NullPointerException through throw null, and any other object
        // raises ClassCastException, so every call throws.
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
