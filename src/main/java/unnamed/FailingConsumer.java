/*
 * Encoder that rejects every value and is exposed as one shared instance. Loading the class also
 * builds a chain of Protobuf annotations with tags 1 to 4 and hands it to Registry2.RegistryInit.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FailingConsumer implements ObjectEncoder {
   /**
    * Single shared instance; the class holds no state, so one object serves every caller.
    */
   public static final FailingConsumer INSTANCE = new FailingConsumer();

   @Override
   public final void encode(Object value, Object context) {
      // Nothing can be encoded: a null value fails with a NullPointerException, any other value with a ClassCastException.
      if (value == null) {
         ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class<Protobuf> firstClass = Protobuf.class;
      Class<Protobuf> secondClass = Protobuf.class;
      Class<Protobuf> thirdClass = Protobuf.class;
      // The chain is built from the inside out: first an AtProtobuf annotation with tag 1, then
      // wrappers adding tags 2, 3 and 4.
      Registry2.RegistryInit(
         EncoderBuilder.forClass(
            Protobuf.class,
            EncoderBuilder.withTag(
               4,
               EncoderBuilder.forClass(
                  thirdClass,
                  EncoderBuilder.withTag(
                     3,
                     EncoderBuilder.forClass(
                        secondClass,
                        EncoderBuilder.withTag(2, EncoderBuilder.forClass(firstClass, AtProtobuf.builder().tag(1).build())))
                     )
                  )
               )
            )
      );
   }
}
