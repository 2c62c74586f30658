package unnamed;

public final
class RecordEncoder implements aP0 {
  public static final RecordEncoder INSTANCE = new RecordEncoder();

  static {
    // Runs once at class load: EncodedRecord wrappers nested with tags 3 and 2 around a tag-1
    // ConstantSerializer.
    Registry.RegistryInit(
      Builders.wrapRecord(
        EncodedRecord.class,
        Builders.nestRecord(
          3,
          Builders.wrapRecord(
            EncodedRecord.class,
            Builders.nestRecord(
              2,
              Builders.wrapRecord(
                EncodedRecord.class,
                new ConstantSerializer(1)))))));
  }

  /**
   * Never returns normally: a null message throws NullPointerException, any other message
   * ClassCastException.
   */
  @Override
  public final void register(Object message, Object context) {
    if (message == null) {
      EncodingContext encodingContext = (EncodingContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
