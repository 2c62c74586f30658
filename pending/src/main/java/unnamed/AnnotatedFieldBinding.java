package unnamed;

public final class AnnotatedFieldBinding implements ObjectEncoder {
   public static final AnnotatedFieldBinding INSTANCE = new AnnotatedFieldBinding();

   static {
      Class<Annotated> baseType = Annotated.class;
      Class<Annotated> tag2Type = Annotated.class;
      Class<Annotated> tag3Type = Annotated.class;
      Class<Annotated> tag4Type = Annotated.class;
      Class<Annotated> tag5Type = Annotated.class;
      Class<Annotated> tag6Type = Annotated.class;
      // Builders nest innermost first: the base entry wraps ArityAdapter(1), then tags 2 through 7
      // wrap in turn, so tag 7 is outermost. Every level uses Annotated.
      EncoderRegistry.register(Builders.forAnnotatedType(Annotated.class,
            Builders.atAnnotatedTag(7,
            Builders.forAnnotatedType(tag6Type,
            Builders.atAnnotatedTag(6,
            Builders.forAnnotatedType(tag5Type, Builders.atAnnotatedTag(5, Builders.forAnnotatedType(tag4Type, Builders.atAnnotatedTag(4, Builders.forAnnotatedType(tag3Type, Builders.atAnnotatedTag(3, Builders.forAnnotatedType(tag2Type, Builders.atAnnotatedTag(2, Builders.forAnnotatedType(baseType, new ArityAdapter(1)))))))))))))));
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
