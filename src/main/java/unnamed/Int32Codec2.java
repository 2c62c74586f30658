/*
 * Encoder whose static block registers a nested Protobuf property chain with tags 1, 2 and 3
 * through Registry2. encode never returns normally: a null object leads to throw null, which
 * raises NullPointerException, and any other object raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Int32Codec2 implements ObjectEncoder {
   public static final Int32Codec2 INSTANCE = new Int32Codec2();

   static {
      Class<Protobuf> keyClass = Protobuf.class;
      Class<Protobuf> nestedKeyClass = Protobuf.class;
      Registry2.RegistryInit(EncoderBuilder.property(Protobuf.class, EncoderBuilder.tag(3, EncoderBuilder.property(nestedKeyClass, EncoderBuilder.tag(2, EncoderBuilder.property(keyClass, AtProtobuf.builder().tag(1).build()))))));
   }

   @Override
   public final void encode(Object obj, Object ctx) {
      if (obj == null) {
         ObjectEncoderContext context = (ObjectEncoderContext)ctx;
         throw null;
      }
      throw new ClassCastException();
   }
}
