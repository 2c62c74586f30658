package unnamed;

public final class LegacyAdapterRegistrar implements ValueEncoder {

  public static final LegacyAdapterRegistrar INSTANCE = new LegacyAdapterRegistrar();

  static {
    Registry2.RegistryInit(EncoderBuilder.encoderFor(
            Annotated.class,
            new ArityAdapter(1)));
  }

  @Override
  public final void encode(Object object, Object obj) {
    if (object == null) {
      EncodingContext context = (EncodingContext) obj;
      throw null;
    }
    throw new ClassCastException();
  }
}
