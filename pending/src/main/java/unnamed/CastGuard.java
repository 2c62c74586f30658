package unnamed;

/**
 * Singleton whose a() never returns normally. Every call ends by throwing.
 */
public final class CastGuard implements aP0 {
    public static final CastGuard INSTANCE = new CastGuard();

    static {
        Class<i32> cls = i32.class;
        x82.j(hE1.j(i32.class, x82.h(2, hE1.j(cls, new G22(1)))));
    }

    // only a null value with a matching context gets past the cast; it then fails as well
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            bP0 context = (bP0) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
