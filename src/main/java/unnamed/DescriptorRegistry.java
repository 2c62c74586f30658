/*
 * Encoder singleton like AltDescriptorRegistry, but its static initializer builds the nested tag
 * 1, 2, 3 descriptor with EncoderBuilder.of and EncoderBuilder.field before passing it to
 * Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.HashMap;

public final class DescriptorRegistry implements ObjectEncoder {
   public static final DescriptorRegistry instance;


   static {
      DescriptorRegistry registry = new DescriptorRegistry();
      instance = registry;
      HashMap builder = EncoderBuilder.of(Protobuf.class, EncoderBuilder.field(3, EncoderBuilder.of(Protobuf.class, EncoderBuilder.field(2, EncoderBuilder.of(Protobuf.class, AtProtobuf.builder().tag(1).build())))));
      Registry2.RegistryInit(builder);
   }

   @Override
   public final void encode(Object value, Object target) {
      // encode never returns: a null value throws NullPointerException via throw null and any
      // other value ClassCastException.
      if(value == null) {
         ObjectEncoderContext context = (ObjectEncoderContext)target;
         throw null;
      }
      throw new ClassCastException();
   }
}
