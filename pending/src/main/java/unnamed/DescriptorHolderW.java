package unnamed;

/**
 * Encoder for a type tagged with fields 1 to 3. Encoding always fails: a null
 * value throws NullPointerException, any other value a ClassCastException.
 */
public final class DescriptorHolderW implements aP0 {

   public static final DescriptorHolderW INSTANCE = new DescriptorHolderW();

   static {
      // Runs once, when the class is first initialized. It registers tag 3 wrapping tag 2 wrapping
      // tag 1.
      FieldDescriptorChain.register(FieldDescriptors.withTag(FieldTag.class, FieldDescriptors.chainTag(3, FieldDescriptors.withTag(FieldTag.class, FieldDescriptors.chainTag(2, FieldDescriptors.withTag(FieldTag.class, new FieldTagImpl(1)))))));
   }

   @Override
   public final void a(Object target, Object context) {
      if (target == null) {
         // The cast runs before the throw, so a context that is not an EncoderBuilder gives
         // ClassCastException rather than NullPointerException.
         EncoderBuilder builder = (EncoderBuilder) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
