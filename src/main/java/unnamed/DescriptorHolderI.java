/*
 * Builds a singleton encoder whose class initializer registers one nested field descriptor. The
 * innermost tag 1 comes from the AtProtobuf builder, then numbers 2, 3 and 4 are chained on in
 * turn, each wrapped by withNumber with Protobuf.class.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder for a type numbered with fields 1 to 4. Encoding always fails: a null
 * value throws NullPointerException, any other value a ClassCastException.
 */
public final class DescriptorHolderI implements ObjectEncoder {

   /**
    * Created during class initialization before the static block runs, so the first use of
    * INSTANCE also performs the registration, once.
    */
   public static final DescriptorHolderI INSTANCE = new DescriptorHolderI();

   static {
      FieldDescriptorChain.register(FieldDescriptors.withNumber(Protobuf.class, FieldDescriptorChain.chainNumber(4, FieldDescriptors.withNumber(Protobuf.class, FieldDescriptorChain.chainNumber(3, FieldDescriptors.withNumber(Protobuf.class, FieldDescriptorChain.chainNumber(2, FieldDescriptors.withNumber(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))));
   }

   @Override
   public final void encode(Object target, Object context) {
      if (target == null) {
         // The cast runs before the throw, so a non-null context of the wrong type raises
         // ClassCastException instead of NullPointerException.
         ObjectEncoderContext builder = (ObjectEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
