package unnamed;

public final class ProtoMarkerEncoder implements ValueEncoder {
  public static final ProtoMarkerEncoder INSTANCE = new ProtoMarkerEncoder();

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
