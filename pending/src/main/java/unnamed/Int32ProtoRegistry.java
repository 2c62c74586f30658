package unnamed;

/**
 * Singleton whose a(...) never returns normally.
 */
public final class Int32ProtoRegistry implements aP0 {

   public static final Int32ProtoRegistry INSTANCE;

   static {
      INSTANCE = new Int32ProtoRegistry();
      // Built from the inside out. Adapter2(1) is wrapped by EncoderBuilder.with for CastKey, then
      // by tags 2 through 7 in turn, each again wrapped for CastKey. The value returned by build
      // is not kept.
      Registry2.build(
              EncoderBuilder.with(
                      CastKey.class,
                      Registry2.tag(
                              7,
                              EncoderBuilder.with(
                                      CastKey.class,
                                      Registry2.tag(
                                              6,
                                              EncoderBuilder.with(
                                                      CastKey.class,
                                                      Registry2.tag(
                                                              5,
                                                              EncoderBuilder.with(
                                                                      CastKey.class,
                                                                      Registry2.tag(
                                                                              4,
                                                                              EncoderBuilder.with(
                                                                                      CastKey.class,
                                                                                      Registry2.tag(
                                                                                              3,
                                                                                              EncoderBuilder.with(
                                                                                                      CastKey.class,
                                                                                                      Registry2.tag(
                                                                                                              2,
                                                                                                              EncoderBuilder.with(
                                                                                                                      CastKey.class,
                                                                                                                      new Adapter2(1)
                                                                                                              )
                                                                                                      )
                                                                                              )
                                                                                      )
                                                                              )
                                                                      )
                                                              )
                                                      )
                                              )
                                      )
                              )
                      )
              )
      );
   }

   // Fails for every input.
   @Override
   public final void a(Object value, Object context) {
      // For null, `throw null` raises NullPointerException, and the cast context is left unused.
      // Every non-null value gets ClassCastException instead.
      if(value == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
