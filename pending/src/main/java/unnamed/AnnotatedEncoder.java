package unnamed;

public final class AnnotatedEncoder implements aP0 {

  public static final AnnotatedEncoder INSTANCE = new AnnotatedEncoder();

  static {
    // Runs once at class load: Annotated wrappers nested with tags 6 down to 2 around a tag-1
    // ArityAdapter.
    Registry.RegistryInit(
      Builders.wrapAnnotated(
      Annotated.class,
      Builders.nestAnnotated(6,
      Builders.wrapAnnotated(
      Annotated.class,
      Builders.nestAnnotated(5,
      Builders.wrapAnnotated(
      Annotated.class,
      Builders.nestAnnotated(4,
      Builders.wrapAnnotated(
      Annotated.class,
      Builders.nestAnnotated(3,
      Builders.wrapAnnotated(
      Annotated.class,
      Builders.nestAnnotated(2, Builders.wrapAnnotated(
      Annotated.class,
      new ArityAdapter(1)))))))))))));
  }

  /**
   * Never returns normally: a null config throws NullPointerException, anything else
   * ClassCastException.
   */
  @Override
  public final void register(Object config, Object builder) {
    if (config == null) {
      final EncodingContext encoderBuilder = (EncodingContext) builder;
      throw null;
    }
    throw new ClassCastException();
  }

}
