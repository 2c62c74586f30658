package unnamed;

public final class RiskMapRegistrar implements ValueEncoder {

  public static final RiskMapRegistrar INSTANCE = new RiskMapRegistrar();

  static {
    Class<Annotated> annotatedClass = Annotated.class;
    // Registered once, on class load. The outer Annotated encoder wraps repeated(2, ...) around an
    // inner Annotated encoder with ArityAdapter(1).
    Registry2.RegistryInit(EncoderBuilder.encoderFor(
        Annotated.class,
        EncoderBuilder.repeated(
            2,
            EncoderBuilder.encoderFor(
                annotatedClass,
                new ArityAdapter(1)))));
  }

  @Override
  public final void encode(Object object, Object objectEncoderContext) {
    if (object == null) {
      EncodingContext context = (EncodingContext) objectEncoderContext;
      throw null;
    }
    throw new ClassCastException();
  }
}
