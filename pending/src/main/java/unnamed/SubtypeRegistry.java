package unnamed;

/**
 * When the class loads, registers the Annotated adapter at nested levels 1 through 4, innermost
 * first.
 */
public final class SubtypeRegistry implements EntryEncoder {
  public static final SubtypeRegistry INSTANCE = new SubtypeRegistry();

  static {
    Class<Annotated> cls = Annotated.class;
    Registry2.RegistryInit(
        EncoderBuilder.registerAnnotated(
            Annotated.class,
            EncoderBuilder.atLevel(
                4,
                EncoderBuilder.registerAnnotated(
                    Annotated.class,
                    EncoderBuilder.atLevel(
                        3,
                        EncoderBuilder.registerAnnotated(
                            Annotated.class,
                            EncoderBuilder.atLevel(
                                2,
                                EncoderBuilder.registerAnnotated(cls, new AnnotatedAdapter(1)))))))));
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
