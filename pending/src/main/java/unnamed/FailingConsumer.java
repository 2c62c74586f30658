package unnamed;

public final class FailingConsumer implements ValueEncoder {
   public static final FailingConsumer INSTANCE = new FailingConsumer();

   @Override
   public final void encode(Object value, Object context) {
      // Nothing can be encoded: a null value fails with a NullPointerException, any other value with a ClassCastException.
      if (value == null) {
         // The cast runs before the throw. A context that is not an EncodingContext therefore
         // fails with ClassCastException, not NullPointerException.
         EncodingContext encodingContext = (EncodingContext) context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class<PayloadMessage> firstClass = PayloadMessage.class;
      Class<PayloadMessage> secondClass = PayloadMessage.class;
      Class<PayloadMessage> thirdClass = PayloadMessage.class;
      // Runs once during class initialization, after INSTANCE is created. Tags nest from 4 on the
      // outside down to 2, with ConstantSerializer(1) innermost, all for PayloadMessage.
      Registry2.RegistryInit(
         EncoderBuilder.forClass(
            PayloadMessage.class,
            EncoderBuilder.withTag(
               4,
               EncoderBuilder.forClass(
                  thirdClass,
                  EncoderBuilder.withTag(
                     3,
                     EncoderBuilder.forClass(
                        secondClass,
                        EncoderBuilder.withTag(2, EncoderBuilder.forClass(firstClass, new ConstantSerializer(1))))
                     )
                  )
               )
            )
      );
   }
}
