/*
 * Holds one shared ObjectEncoder and, when the class loads, registers with Registry2 a
 * RecordMessage binding chain that nests wrapRecord levels 8 down to 2 around
 * ConstantSerializer(1).
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassMapConsumer implements ObjectEncoder {
    public static final ClassMapConsumer INSTANCE = new ClassMapConsumer();

    static {
        // Java evaluates the innermost argument first, so ConstantSerializer(1) is bound before
        // wrapRecord(2). The outermost bindRecord, the one around level 8, is what register
        // receives.
        Registry2.register(Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(8,
                Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(7,
                Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(6,
                Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(5,
                Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(4,
                Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(3,
                Builders.bindRecord(Protobuf.class,
                Builders.wrapRecord(2,
                Builders.bindRecord(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))))));
    }

    /**
     * No path returns: a null o still casts o1 to EncodingContext first, and any non-null o ends
     * in ClassCastException.
     */
    @Override
    public final void encode(Object o, Object o1) {
        if (o == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }

}
