package unnamed;

public final class DescriptorRegistry implements ObjectEncoder {
   public static final DescriptorRegistry instance;


   static {
      DescriptorRegistry registry = new DescriptorRegistry();
      instance = registry;
      // Nests three builders: field 3 wraps field 2, which wraps an adapter built with 1. The
      // result is then registered.
      EncoderBuilder builder = EncoderBuilder.of(Annotated.class, EncoderBuilder.field(3, EncoderBuilder.of(Annotated.class, EncoderBuilder.field(2, EncoderBuilder.of(Annotated.class, new ArityAdapter(1))))));
      Registry2.RegistryInit(builder);
   }

   @Override
   public final void encode(Object value, Object target) {
      // This never returns normally. Null raises NullPointerException through throw null, and any
      // other value raises ClassCastException.
      if(value == null) {
         EncodingContext context = (EncodingContext)target;
         throw null;
      }
      throw new ClassCastException();
   }
}
