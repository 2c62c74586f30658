package unnamed;

public final class CastKeyEncoder implements aP0 {

  public static final CastKeyEncoder INSTANCE = new CastKeyEncoder();

  static {
    // Runs once at class load: CastKey wrappers nested with tags 4, 3 and 2 around a tag-1
    // Adapter2.
    Registry.RegistryInit(
      Builders.wrapCastKey(
      CastKey.class,
      Registry.nestCastKey(4,
      Builders.wrapCastKey(
      CastKey.class,
      Registry.nestCastKey(3,
      Builders.wrapCastKey(
      CastKey.class,
      Registry.nestCastKey(2, Builders.wrapCastKey(
      CastKey.class,
      new Adapter2(1)))))))));
  }

  @Override
  public final void register(Object config, Object builder) {
    if (config == null) {
      final EncodingContext encoderBuilder = (EncodingContext) builder;
      throw null;
    }
    throw new ClassCastException();
  }

}
