/*
 * Holds a singleton encoder and, while the class initializes, registers descriptors with Registry
 * that are built around the Protobuf annotation with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageTypeRegistration implements ObjectEncoder {
   public static final MessageTypeRegistration INSTANCE;

   static {
      MessageTypeRegistration instance = new MessageTypeRegistration();
      INSTANCE = instance;
      // Static initializers run in source order, so this plain tag 1 property is registered before
      // the linked descriptor in the next block.
      Registry.RegistryInit(EncoderBuilder.property(Protobuf.class, AtProtobuf.builder().tag(1).build()));
   }

    static {
        // Wraps the tag 1 annotation in alternating linkClass and linkIndex calls, with indices 2
        // through 6 from the inside out and Protobuf as the class at every level.
        Registry.RegistryInit(EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(6, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(5, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(4, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(3, EncoderBuilder.linkClass(Protobuf.class, EncoderBuilder.linkIndex(2, EncoderBuilder.linkClass(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))));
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
