package unnamed;

/**
 * When the class loads, registers the CastKey adapter at nested levels 1 through 6, innermost
 * first. Referencing INSTANCE runs that initializer.
 */
public final class TypeTokenRegistry implements EntryEncoder {
  public static final TypeTokenRegistry INSTANCE = new TypeTokenRegistry();

  static {
    Registry2.RegistryInit(
        EncoderBuilder.register(
            CastKey.class,
            Registry2.withLevel(
                6,
                EncoderBuilder.register(
                    CastKey.class,
                    Registry2.withLevel(
                        5,
                        EncoderBuilder.register(
                            CastKey.class,
                            Registry2.withLevel(
                                4,
                                EncoderBuilder.register(
                                    CastKey.class,
                                    Registry2.withLevel(
                                        3,
                                        EncoderBuilder.register(
                                            CastKey.class,
                                            Registry2.withLevel(
                                                2,
                                                EncoderBuilder.register(CastKey.class, new Adapter2(1)))))))))))));
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // Never returns normally: null input throws NullPointerException, anything else
    // ClassCastException.
    if (obj == null) {
      EntryEncoderContext context = (EntryEncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
