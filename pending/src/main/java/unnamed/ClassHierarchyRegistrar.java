package unnamed;

/** Encoder stub; encoding always throws. */
public final class ClassHierarchyRegistrar implements aP0 {
    public static final ClassHierarchyRegistrar INSTANCE = new ClassHierarchyRegistrar();

    static {
        x82.j(hE1.h(EP1.class, hE1.m(4, hE1.h(EP1.class, hE1.m(3, hE1.h(EP1.class, hE1.m(2, hE1.h(EP1.class, new CO1(1)))))))));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            bP0 encoderContext = (bP0) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
