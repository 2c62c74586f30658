package unnamed;

public final class ProtoMarkerDefaultEncoder implements ValueEncoder {
  public static final ProtoMarkerDefaultEncoder INSTANCE = new ProtoMarkerDefaultEncoder();

  static {
    // Registers a ProtoMarker annotation with value 1 when the class loads.
    ProtoConfig.register(AnnotationBuilder.create(ProtoMarker.class, new ProtoMarkerValue(1)));
  }

  @Override
  public final void encode(Object value, Object context) {
    // A null value fails with a NullPointerException; any other value is of the wrong type.
    if (value == null) {
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
