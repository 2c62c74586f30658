/*
 * The widest chain of the set. Its static block builds a seven-level nesting of tagged levels
 * around a Protobuf tag-1 annotation and registers the result with Registry2 when the class is
 * first loaded.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaChain7 implements ObjectEncoder {
    public static final SchemaChain7 instance = new SchemaChain7();

    static {
        Class<Protobuf> type9 = Protobuf.class;
        Class<Protobuf> type10 = Protobuf.class;
        Class<Protobuf> type11 = Protobuf.class;
        Class<Protobuf> type12 = Protobuf.class;
        Class<Protobuf> type13 = Protobuf.class;
        Class<Protobuf> type14 = Protobuf.class;
        // Each level wraps the previous one: link(Protobuf, tag 1), then tagged(2) and so on up to
        // tagged(7), with an outer link on Protobuf.class. Adding a level means adding one more
        // tagged/link pair outermost, and the six locals all hold the same class.
        Registry2.RegistryInit(TypeChain.link(Protobuf.class,
                Registry2.tagged(7,
                TypeChain.link(type14,
                Registry2.tagged(6,
                TypeChain.link(type13, Registry2.tagged(5, TypeChain.link(type12, Registry2.tagged(4, TypeChain.link(type11, Registry2.tagged(3, TypeChain.link(type10, Registry2.tagged(2, TypeChain.link(type9, AtProtobuf.builder().tag(1).build()))))))))))))));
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
