package unnamed;

public final class TypeCheckerShallow implements aP0 {
   public static final TypeCheckerShallow INSTANCE = new TypeCheckerShallow();

   @Override
   public final void encode(Object value, Object encoder) {
      if (value == null) {
         EncodingContext context = (EncodingContext)encoder;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      Registry.RegistryInit(EncoderBuilder.forType(CastKey.class, Registry.withTag(3, EncoderBuilder.forType(CastKey.class, Registry.withTag(2, EncoderBuilder.forType(CastKey.class, new Adapter2(1)))))));
   }
}
