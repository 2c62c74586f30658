/*
 * Singleton ObjectEncoder whose class loading registers a Protobuf annotation chain with
 * Registry2: an AtProtobuf with tag 1, wrapped through ClassChain with depths 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class PolymorphicRegistrar implements ObjectEncoder {
   public static final PolymorphicRegistrar INSTANCE = new PolymorphicRegistrar();

   static {
      Class<Protobuf> type = Protobuf.class;
      Class<Protobuf> type1 = Protobuf.class;
      Registry2.RegistryInit(ClassChain.withClass(Protobuf.class, ClassChain.withDepth(3, ClassChain.withClass(type1, ClassChain.withDepth(2, ClassChain.withClass(type, AtProtobuf.builder().tag(1).build()))))));
   }

@Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         // only the context type is checked before failing
         ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
         throw null;
      }
      // encode returns on no path: a null value ends in a NullPointerException from throw null,
      // and any other value in a ClassCastException.
      throw new ClassCastException();
   }
}
