package unnamed;

public final class ProtoEncoderRegistry implements ValueEncoder {
  public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

  // Builds the nested tagged field annotations, tags 1 to 5.
  static {
    Class<ProtoField> firstType = ProtoField.class;
    Class<ProtoField> secondType = ProtoField.class;
    Class<ProtoField> thirdType = ProtoField.class;
    Class<ProtoField> fourthType = ProtoField.class;
    // The innermost value carries tag 1, and each outer wrap adds the next tag, so tag 5 ends up
    // outermost.
    ProtoConfig.register(AnnotationBuilder.wrap(ProtoField.class,
        AnnotationBuilder.withTag(5, AnnotationBuilder.wrap(fourthType,
            AnnotationBuilder.withTag(4, AnnotationBuilder.wrap(thirdType,
                AnnotationBuilder.withTag(3, AnnotationBuilder.wrap(secondType,
                    AnnotationBuilder.withTag(2, AnnotationBuilder.wrap(firstType, new ProtoFieldValue(1)))))))))));
  }

  /**
   * Nothing is ever written: every call to encode throws.
   */
  @Override
  public final void encode(Object value, Object context) {
    // A null value fails with a NullPointerException; any other value is of the wrong type.
    if (value == null) {
      // This cast runs before the throw, so a non-null context of another type raises
      // ClassCastException instead.
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
