package unnamed;

public final class FieldTypeRegistrar implements ObjectEncoder {

    public static final FieldTypeRegistrar INSTANCE;

    static {
        FieldTypeRegistrar fieldTypeRegistrar = new FieldTypeRegistrar();
        INSTANCE = fieldTypeRegistrar;

        Class<Arity0> classTag2 = Arity0.class;
        Class<Arity0> classTag3 = Arity0.class;
        Class<Arity0> classTag4 = Arity0.class;


        // The encoders nest from the inside out: ArityAdapter(1), then tags 2, 3 and 4, each
        // wrapped by a forClass(Arity0) level. All three classTag locals are the same
        // Arity0.class.
        Registry2.RegistryInit(
                EncoderBuilder.forClass(Arity0.class,
                        EncoderBuilder.withTag(4,
                                EncoderBuilder.forClass(classTag4,
                                        EncoderBuilder.withTag(3,
                                                EncoderBuilder.forClass(classTag3,
                                                        EncoderBuilder.withTag(2,
                                                                EncoderBuilder.forClass(classTag2,
                                                                        new ArityAdapter(1))))))))
        );
    }

    @Override
    public final void encode(Object kex, Object context) {
        // encode never returns normally. A null value throws NullPointerException through throw
        // null, and anything else throws ClassCastException.
        if (kex == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
