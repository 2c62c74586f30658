package unnamed;

/**
 * Image analysis use case. Frames from an image reader go to the pipeline task, which runs the
 * analyzer set by setAnalyzer.
 */
public final class Int32Codec implements ValueEncoder {
    /**
     * One shared instance; the class declares no fields, so it holds no per-caller state.
     */
    public static final Int32Codec INSTANCE = new Int32Codec();

    static {
        Registry.build(Builders.entry(CastKey.class, Registry.tagged(2, Builders.entry(CastKey.class, new Adapter2(1)))));
    }

    @Override // unnamed.ValueEncoder
    public final void write(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
