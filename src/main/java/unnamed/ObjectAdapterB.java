/*
 * Singleton ObjectEncoder built like ObjectAdapterA but with a deeper descriptor. Its static
 * initializer passes Registry2.register a chain of EncoderBuilder calls, and encode ends in an
 * exception for every input.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ObjectAdapterB implements ObjectEncoder {
    public static final ObjectAdapterB INSTANCE;

    static {
        // INSTANCE is assigned before registration, and the class initializer runs only once per
        // class loader.
        ObjectAdapterB objectAdapterB = new ObjectAdapterB();
        INSTANCE = objectAdapterB;

        // Read the chain from the inside out: AtProtobuf tag 1 is wrapped by withTag 2, then 3,
        // then 4, with tag 5 outermost, and each level passes through EncoderBuilder.forType with
        // Protobuf.class. Reordering the numbers changes which tag sits at each level.
        Registry2.register(
                EncoderBuilder.forType(
                        Protobuf.class,
                        EncoderBuilder.withTag(
                                5,
                                EncoderBuilder.forType(
                                        Protobuf.class,
                                        EncoderBuilder.withTag(
                                                4,
                                                EncoderBuilder.forType(
                                                        Protobuf.class,
                                                        EncoderBuilder.withTag(
                                                                3,
                                                                EncoderBuilder.forType(
                                                                        Protobuf.class,
                                                                        EncoderBuilder.withTag(
                                                                                2,
                                                                                EncoderBuilder.forType(
                                                                                        Protobuf.class,
                                                                                        AtProtobuf.builder().tag(1).build()))))))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A null obj reaches throw null, which raises NullPointerException; any other value raises
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
