/*
 * Singleton ObjectEncoder whose encode never returns normally: a null value ends in
 * NullPointerException from throw null, and any other value in ClassCastException. Its static
 * block hands Registry.RegistryInit a chain of Protobuf builders tagged 4, 3 and 2 wrapped around
 * an innermost AtProtobuf tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeCheckerDeep implements ObjectEncoder {
   public static final TypeCheckerDeep INSTANCE = new TypeCheckerDeep();

   @Override
   public final void encode(Object value, Object encoder) {
      if (value == null) {
         ObjectEncoderContext context = (ObjectEncoderContext)encoder;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      Registry.RegistryInit(EncoderBuilder.forType(Protobuf.class, Registry.withTag(4, EncoderBuilder.forType(Protobuf.class, Registry.withTag(3, EncoderBuilder.forType(Protobuf.class, Registry.withTag(2, EncoderBuilder.forType(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
   }
}
