/*
 * Same pattern as the two-level chain, extended to four levels. Its static block nests a Protobuf
 * tag-1 annotation inside tagged levels 2, 3 and 4, then registers the outermost link with
 * Registry2.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaChain4 implements ObjectEncoder {
    public static final SchemaChain4 instance = new SchemaChain4();

    static {
        Class<Protobuf> type5 = Protobuf.class;
        Class<Protobuf> type6 = Protobuf.class;
        Class<Protobuf> type7 = Protobuf.class;
        // Read it from the inside out: the tag 1 annotation, then tagged(2), tagged(3) and
        // tagged(4), each wrapped in a TypeChain.link to Protobuf.class. The three locals all hold
        // the same class.
        Registry2.RegistryInit(TypeChain.link(Protobuf.class, Registry2.tagged(4, TypeChain.link(type7, Registry2.tagged(3, TypeChain.link(type6, Registry2.tagged(2, TypeChain.link(type5, AtProtobuf.builder().tag(1).build()))))))));
    }

    @Override
    public final void encode(Object obj1, Object obj2) {
        if (obj1 == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
            throw null;
        }
        ClassCastException cce = new ClassCastException();
        throw cce;
    }
}
