/*
 * Singleton ObjectEncoder whose class initialization registers a nested Protobuf descriptor with
 * EncoderRegistry. encode writes nothing to the context: a null object ends in
 * NullPointerException from throw null, and any other object in ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedBinding implements ObjectEncoder {
   public static final AnnotatedBinding INSTANCE = new AnnotatedBinding();

   static {
      // Static initializers run in textual order, so INSTANCE already exists when this block runs.
      Class<Protobuf> baseType = Protobuf.class;
      Class<Protobuf> tag2Type = Protobuf.class;
      // Built inside out: the AtProtobuf annotation carries tag 1, and Builders.nested wraps it
      // with 2 and then 3, each layer made by Builders.of on Protobuf.class.
      EncoderRegistry.register(Builders.of(Protobuf.class, Builders.nested(3, Builders.of(tag2Type, Builders.nested(2, Builders.of(baseType, AtProtobuf.builder().tag(1).build()))))));
   }

   @Override
   public void encode(Object obj, Object ctx) {
      if (obj == null) {
         ObjectEncoderContext ctx2 = (ObjectEncoderContext)ctx;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
