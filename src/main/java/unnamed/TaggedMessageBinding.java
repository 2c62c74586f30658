/*
 * Singleton ObjectEncoder that registers with EncoderRegistry a four-layer Protobuf descriptor,
 * built by EncoderBuilder, when its class initializes. encode writes nothing: a null object throws
 * NullPointerException and any other object throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TaggedMessageBinding implements ObjectEncoder {
   public static final TaggedMessageBinding INSTANCE = new TaggedMessageBinding();

   static {
      Class<Protobuf> baseType = Protobuf.class;
      Class<Protobuf> tag2Type = Protobuf.class;
      Class<Protobuf> tag3Type = Protobuf.class;
      // Built inside out: an AtProtobuf annotation with tag 1, then EncoderBuilder.tag applies 2,
      // 3 and 4 in turn, each wrapped by property on Protobuf.class.
      EncoderRegistry.register(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(4, EncoderBuilder.property(tag3Type, EncoderBuilder.tag(3, EncoderBuilder.property(tag2Type, EncoderBuilder.tag(2, EncoderBuilder.property(baseType, AtProtobuf.builder().tag(1).build()))))))));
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
