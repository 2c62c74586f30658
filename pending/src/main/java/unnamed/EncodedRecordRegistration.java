package unnamed;

public final class EncodedRecordRegistration implements FieldEncoder {
    public static final EncodedRecordRegistration INSTANCE = new EncodedRecordRegistration();

    @Override
    public final void encode(Object object, Object obj) {
        if (object == null) {
            EncodingContext context = (EncodingContext) obj;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        Class<EncodedRecord> firstClass = EncodedRecord.class;
        Class<EncodedRecord> secondClass = EncodedRecord.class;
        Class<EncodedRecord> thirdClass = EncodedRecord.class;
        Class<EncodedRecord> fourthClass = EncodedRecord.class;
        Class<EncodedRecord> fifthClass = EncodedRecord.class;
        Registry.RegistryInit(EncoderBuilder.chainClass(fifthClass, EncoderBuilder.chainIndex(5, EncoderBuilder.chainClass(fourthClass, EncoderBuilder.chainIndex(4, EncoderBuilder.chainClass(thirdClass, EncoderBuilder.chainIndex(3, EncoderBuilder.chainClass(secondClass, EncoderBuilder.chainIndex(2, EncoderBuilder.chainClass(firstClass, new ConstantSerializer(1)))))))))));
    }
}
