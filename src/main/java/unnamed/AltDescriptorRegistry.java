/*
 * Encoder singleton whose static initializer registers a nested Protobuf descriptor with
 * Registry2; encode itself never completes normally.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.HashMap;

public final class AltDescriptorRegistry implements ObjectEncoder {
   public static final AltDescriptorRegistry instance;


   static {
      AltDescriptorRegistry registry = new AltDescriptorRegistry();
      instance = registry;
      // Built inside out: a Protobuf descriptor with tag 1 is wrapped under field tag 2, then
      // under field tag 3, through EncoderBuilder.ofType and Registry2.fieldTag.
      HashMap builder = EncoderBuilder.ofType(Protobuf.class, Registry2.fieldTag(3, EncoderBuilder.ofType(Protobuf.class, Registry2.fieldTag(2, EncoderBuilder.ofType(Protobuf.class, AtProtobuf.builder().tag(1).build())))));
      Registry2.RegistryInit(builder);
   }

   @Override
   public final void encode(Object value, Object target) {
      // A null value ends in a NullPointerException from throw null; any other value gets a
      // ClassCastException.
      if(value == null) {
         ObjectEncoderContext context = (ObjectEncoderContext)target;
         throw null;
      }
      throw new ClassCastException();
   }
}
