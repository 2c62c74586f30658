/*
 * Singleton ObjectEncoder; loading the class builds a Protobuf descriptor with tag 1 through
 * EncoderBuilder.forClass and hands it to Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ExceptionThrowingAction implements ObjectEncoder {
    public static final ExceptionThrowingAction INSTANCE;

    static {
        ExceptionThrowingAction exceptionThrowingAction = new ExceptionThrowingAction();
        INSTANCE = exceptionThrowingAction;
        Registry2.RegistryInit(EncoderBuilder.forClass(Protobuf.class, AtProtobuf.builder().tag(1).build()));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // With a null value the second argument is cast to ObjectEncoderContext first, so a
            // wrong context type surfaces as ClassCastException before the NullPointerException.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
