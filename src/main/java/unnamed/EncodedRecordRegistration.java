/*
 * Singleton ObjectEncoder whose static initializer registers a chain of Protobuf descriptors and
 * whose encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class EncodedRecordRegistration implements ObjectEncoder {
    public static final EncodedRecordRegistration INSTANCE = new EncodedRecordRegistration();

    @Override
    public final void encode(Object object, Object obj) {
        // A null object reaches throw null, which raises NullPointerException; any other object
        // throws ClassCastException, so nothing is written.
        if (object == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        Class<Protobuf> firstClass = Protobuf.class;
        Class<Protobuf> secondClass = Protobuf.class;
        Class<Protobuf> thirdClass = Protobuf.class;
        Class<Protobuf> fourthClass = Protobuf.class;
        Class<Protobuf> fifthClass = Protobuf.class;
        // Built inside out: a tag-1 Protobuf descriptor is wrapped alternately by chainClass with
        // Protobuf.class and chainIndex with 2, 3, 4 and 5, and the outermost result goes to
        // Registry.RegistryInit.
        Registry.RegistryInit(EncoderBuilder.chainClass(fifthClass, EncoderBuilder.chainIndex(5, EncoderBuilder.chainClass(fourthClass, EncoderBuilder.chainIndex(4, EncoderBuilder.chainClass(thirdClass, EncoderBuilder.chainIndex(3, EncoderBuilder.chainClass(secondClass, EncoderBuilder.chainIndex(2, EncoderBuilder.chainClass(firstClass, AtProtobuf.builder().tag(1).build()))))))))));
    }
}
