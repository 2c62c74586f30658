package unnamed;

public final class ReflectionRegistration implements ObjectEncoder {
   public static final ReflectionRegistration INSTANCE;

   static {
      ReflectionRegistration instance = new ReflectionRegistration();
      INSTANCE = instance;
      Class<ExtensionHelper> innerType = ExtensionHelper.class;
      Class<ExtensionHelper> middleType = ExtensionHelper.class;
      // Runs once, during class initialization. Tags 3 and 2 nest ExtensionHelper encoders, and
      // the innermost one uses ArityAdapter 1.
      Registry.RegistryInit(
         EncoderBuilder.of(
            ExtensionHelper.class,
            EncoderBuilder.tag(3, EncoderBuilder.of(middleType, EncoderBuilder.tag(2, EncoderBuilder.of(innerType, new ArityAdapter(1)))))
         )
      );
   }

   @Override
   public final void encode(Object value, Object context) {
      // Never returns normally. A null value throws NullPointerException, and any other value
      // throws ClassCastException.
      if (value == null) {
         EncodingContext encodingContext = (EncodingContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
