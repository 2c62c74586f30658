/*
 * Its static block builds a two-level tag chain and registers it with Registry2. The innermost
 * level is a Protobuf annotation with tag 1, and it is wrapped by a level tagged 2 that is linked
 * to the Protobuf class.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaChain2 implements ObjectEncoder {
    public static final SchemaChain2 instance = new SchemaChain2();

    static {
        Class<Protobuf> type1 = Protobuf.class;
        // Nesting runs inside-out: tag 1 is the base, tagged(2) wraps it, and the outer link ties
        // the result to Protobuf.class before RegistryInit receives it.
        Registry2.RegistryInit(TypeChain.link(Protobuf.class, Registry2.tagged(2, TypeChain.link(type1, AtProtobuf.builder().tag(1).build()))));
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
