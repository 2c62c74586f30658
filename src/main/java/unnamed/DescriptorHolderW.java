package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder for a type tagged with fields 1 to 3. Encoding always fails: a null
 * value throws NullPointerException, any other value a ClassCastException.
 */
public final class DescriptorHolderW implements ObjectEncoder {

   public static final DescriptorHolderW INSTANCE = new DescriptorHolderW();

   static {
      // Runs once, when the class is first initialized. It registers tag 3 wrapping tag 2 wrapping
      // tag 1.
      FieldDescriptorChain.register(FieldDescriptors.withTag(Protobuf.class, FieldDescriptors.chainTag(3, FieldDescriptors.withTag(Protobuf.class, FieldDescriptors.chainTag(2, FieldDescriptors.withTag(Protobuf.class, AtProtobuf.builder().tag(1).build()))))));
   }

   @Override
   public final void encode(Object target, Object context) {
      if (target == null) {
         // The cast runs before the throw, so a context that is not an EncoderBuilder gives
         // ClassCastException rather than NullPointerException.
         ObjectEncoderContext builder = (ObjectEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
