/*
 * Singleton ObjectEncoder that registers a deeply nested Protobuf descriptor with EncoderRegistry
 * when its class initializes. encode writes nothing: a null object throws NullPointerException and
 * any other object throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedFieldBinding implements ObjectEncoder {
   public static final AnnotatedFieldBinding INSTANCE = new AnnotatedFieldBinding();

   static {
      // All six locals hold the same class, Protobuf.class; they differ only in which nesting
      // level uses them.
      Class<Protobuf> baseType = Protobuf.class;
      Class<Protobuf> tag2Type = Protobuf.class;
      Class<Protobuf> tag3Type = Protobuf.class;
      Class<Protobuf> tag4Type = Protobuf.class;
      Class<Protobuf> tag5Type = Protobuf.class;
      Class<Protobuf> tag6Type = Protobuf.class;
      // Same layering as the smaller bindings but six levels deep: the tag 1 annotation is at the
      // core, then Builders.nested applies 2 through 7 from the inside out, each around a
      // Builders.of on Protobuf.class.
      EncoderRegistry.register(Builders.of(Protobuf.class,
            Builders.nested(7,
            Builders.of(tag6Type,
            Builders.nested(6,
            Builders.of(tag5Type, Builders.nested(5, Builders.of(tag4Type, Builders.nested(4, Builders.of(tag3Type, Builders.nested(3, Builders.of(tag2Type, Builders.nested(2, Builders.of(baseType, AtProtobuf.builder().tag(1).build()))))))))))))));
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
