/*
 * Holds a singleton encoder and, during class initialization, registers one nested descriptor with
 * Registry, built from the Protobuf annotation.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ReflectionRegistration implements ObjectEncoder {
   public static final ReflectionRegistration INSTANCE;

   static {
      ReflectionRegistration instance = new ReflectionRegistration();
      INSTANCE = instance;
      Class<Protobuf> innerType = Protobuf.class;
      Class<Protobuf> middleType = Protobuf.class;
      // From the inside out: the tag 1 annotation, of with innerType, tag 2, of with middleType,
      // tag 3, and an outer of with Protobuf. innerType and middleType are both Protobuf.class.
      Registry.RegistryInit(
         EncoderBuilder.of(
            Protobuf.class,
            EncoderBuilder.tag(3, EncoderBuilder.of(middleType, EncoderBuilder.tag(2, EncoderBuilder.of(innerType, AtProtobuf.builder().tag(1).build()))))
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encodingContext = (ObjectEncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
