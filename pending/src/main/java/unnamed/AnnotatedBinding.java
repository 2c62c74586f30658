package unnamed;

public final class AnnotatedBinding implements ObjectEncoder {
   public static final AnnotatedBinding INSTANCE = new AnnotatedBinding();

   static {
      Class<Annotated> baseType = Annotated.class;
      Class<Annotated> tag2Type = Annotated.class;
      // Innermost first: ArityAdapter(1) sits under the base entry, then tag 2, with tag 3
      // outermost, all on Annotated.
      EncoderRegistry.register(Builders.forAnnotatedType(Annotated.class, Builders.atAnnotatedTag(3, Builders.forAnnotatedType(tag2Type, Builders.atAnnotatedTag(2, Builders.forAnnotatedType(baseType, new ArityAdapter(1)))))));
   }

   @Override
   public void encode(Object obj, Object ctx) {
      if (obj == null) {
         EncodingContext ctx2 = (EncodingContext)ctx;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
