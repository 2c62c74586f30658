package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedEncoder implements ObjectEncoder {
    public static final AnnotatedEncoder INSTANCE = new AnnotatedEncoder();

    static {
        // Registers the Annotated encoder under tag 2 once, when the class loads.
        Registry2.RegistryInit(
            EncoderBuilder.forClass(Protobuf.class,
                EncoderBuilder.tagged(
                    2,
                    EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build())
                )
            )
        );
    }

    @Override
    public final void accept(Object o, Object context) {
        // This always throws: NullPointerException for null input and ClassCastException for
        // anything else.
        if (o == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
