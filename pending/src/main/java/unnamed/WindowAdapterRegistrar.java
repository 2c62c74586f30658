package unnamed;

public final class WindowAdapterRegistrar implements ValueEncoder {

  public static final WindowAdapterRegistrar INSTANCE = new WindowAdapterRegistrar();

  static {
    // Runs once, on class load, registering an Annotated encoder built on ArityAdapter(1).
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
