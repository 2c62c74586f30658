/*
 * Singleton ObjectEncoder whose class loading passes Registry2.RegistryInit a Protobuf annotation
 * chain: an AtProtobuf with tag 1, wrapped by ClassChain with depths 2, 3 and 4, one level deeper
 * than the chain in PolymorphicRegistrar.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class WeightRegistrar implements ObjectEncoder {
   public static final WeightRegistrar INSTANCE = new WeightRegistrar();

   static {
      Class<Protobuf> type = Protobuf.class;
      Class<Protobuf> type1 = Protobuf.class;
      Class<Protobuf> type2 = Protobuf.class;
      Registry2.RegistryInit(ClassChain.wrapClass(Protobuf.class, ClassChain.wrapDepth(4, ClassChain.wrapClass(type2, ClassChain.wrapDepth(3, ClassChain.wrapClass(type1, ClassChain.wrapDepth(2, ClassChain.wrapClass(type, AtProtobuf.builder().tag(1).build()))))))));
   }

@Override
    public final void encode(Object value, Object context) {
      if (value == null) {
         // only the context type is checked before failing
         ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
         throw null;
      }
      // No path returns: a null value throws NullPointerException via throw null, and any other
      // value throws a ClassCastException.
      throw new ClassCastException();
   }
}
