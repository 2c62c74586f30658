package unnamed;

/**
 * Follows the same registration pattern as DescriptorRegistry, but keyed on CastKey.
 */
public final class AltDescriptorRegistry implements ObjectEncoder {
   public static final AltDescriptorRegistry instance;


   static {
      AltDescriptorRegistry registry = new AltDescriptorRegistry();
      instance = registry;
      EncoderBuilder builder = EncoderBuilder.ofType(CastKey.class, Registry2.fieldTag(3, EncoderBuilder.ofType(CastKey.class, Registry2.fieldTag(2, EncoderBuilder.ofType(CastKey.class, new Adapter2(1))))));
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
