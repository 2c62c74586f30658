package unnamed;

public final class Writer2 implements BiHandler {
    public static final Writer2 INSTANCE = new Writer2();

    static {
        Class<CastKey> g = CastKey.class;
        // Runs once on class load. INSTANCE is already set by then, because static initialisers
        // run in textual order.
        Registry.register(EncoderBuilder.build(g, Registry.of(2, EncoderBuilder.build(g, new ConverterB(1)))));
    }

    @Override
    public final void write(Object value, Object context) {
        if (value == null) {
            EncoderContext enc = (EncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
