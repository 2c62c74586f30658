package unnamed;

public final class WeightRegistrar implements ValueEncoder {
   public static final WeightRegistrar INSTANCE = new WeightRegistrar();

   static {
      Class<NestedType> type = NestedType.class;
      Class<NestedType> type1 = NestedType.class;
      Class<NestedType> type2 = NestedType.class;
      // Registers NestedType through a chain seeded at 1 and wrapped at depths 2, 3 and 4.
      Registry2.RegistryInit(ClassChain.wrapClass(NestedType.class, ClassChain.wrapDepth(4, ClassChain.wrapClass(type2, ClassChain.wrapDepth(3, ClassChain.wrapClass(type1, ClassChain.wrapDepth(2, ClassChain.wrapClass(type, new NestedSeed(1)))))))));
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
