package unnamed;

/**
 * Encoder for a type numbered with fields 1 to 4. Encoding always fails: a null
 * value throws NullPointerException, any other value a ClassCastException.
 */
public final class DescriptorHolderI implements aP0 {

   public static final DescriptorHolderI INSTANCE = new DescriptorHolderI();

   static {
      // Runs once, at class initialization. It registers numbers 4, 3, 2 and 1, nested from the
      // outside in.
      FieldDescriptorChain.register(FieldDescriptors.withNumber(FieldNumber.class, FieldDescriptorChain.chainNumber(4, FieldDescriptors.withNumber(FieldNumber.class, FieldDescriptorChain.chainNumber(3, FieldDescriptors.withNumber(FieldNumber.class, FieldDescriptorChain.chainNumber(2, FieldDescriptors.withNumber(FieldNumber.class, new FieldNumberImpl(1)))))))));
   }

   @Override
   public final void a(Object target, Object context) {
      if (target == null) {
         // The cast comes first, so a context that is not an EncoderBuilder throws
         // ClassCastException, not NullPointerException.
         EncoderBuilder builder = (EncoderBuilder) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
