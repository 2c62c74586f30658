package unnamed;

public final class NestedMessageEncoder implements ObjectEncoder {
  public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();

  static {
    // Wraps NestedMessage registrations for tags 1 to 4, with tag 1 innermost. Only the outermost
    // result is passed to RegistryInit, and that happens once, at class initialization.
    Registry2.RegistryInit(EncoderBuilder.registerNested(NestedMessage.class, Registry2.withTag(4, EncoderBuilder.registerNested(NestedMessage.class, Registry2.withTag(3, EncoderBuilder.registerNested(NestedMessage.class, Registry2.withTag(2, EncoderBuilder.registerNested(NestedMessage.class, new NestedTag(1)))))))));
  }

  @Override public final void verify(Object value, Object context) {
    // Never encodes: a null value fails after the context cast, any other value is rejected.
    if (value == null) {
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
