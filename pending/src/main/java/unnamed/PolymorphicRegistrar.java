package unnamed;

public final class PolymorphicRegistrar implements ValueEncoder {
   public static final PolymorphicRegistrar INSTANCE = new PolymorphicRegistrar();

   static {
      Class<ChainedType> type = ChainedType.class;
      Class<ChainedType> type1 = ChainedType.class;
      // Registers ChainedType through a chain seeded at 1, with depths 2 and 3 applied around it.
      Registry2.RegistryInit(ClassChain.withClass(ChainedType.class, ClassChain.withDepth(3, ClassChain.withClass(type1, ClassChain.withDepth(2, ClassChain.withClass(type, new ChainSeed(1)))))));
   }

@Override
   public final void encode(Object value, Object context) {
      // encode never returns normally. A null value throws NullPointerException after the context
      // cast, and any other value throws ClassCastException.
      if (value == null) {
         // only the context type is checked before failing
         EncodingContext encodingContext = (EncodingContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
