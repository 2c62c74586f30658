package unnamed;

/**
 * Encoder whose static block registers an Annotated map at class load. Its a() always throws.
 */
public final class WorkInfoEncoder implements aP0 {
    public static final WorkInfoEncoder INSTANCE = new WorkInfoEncoder();

    static {
        Registry2.RegistryInit(Builders.annotationMap(Annotated.class, new ArityAdapter(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // A null value throws NullPointerException, and any other value throws ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
