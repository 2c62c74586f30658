package unnamed;

public final class SimpleMessageEncoder implements ObjectEncoder {
  public static final SimpleMessageEncoder INSTANCE = new SimpleMessageEncoder();

  static {
    // Runs once, at class initialization, so SimpleMessage is registered with tag 1 on the class's
    // first use.
    Registry2.RegistryInit(EncoderBuilder.register(SimpleMessage.class, new SimpleTag(1)));
  }

  @Override public final void verify(Object value, Object context) {
    // Never encodes: a null value fails after the context cast, any other value is rejected.
    if (value == null) {
      EncodingContext encodingContext = (EncodingContext) context;
      // throw null raises a NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
