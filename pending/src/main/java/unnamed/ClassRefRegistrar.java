package unnamed;

public final class ClassRefRegistrar implements aP0 {
  public static final ClassRefRegistrar INSTANCE = new ClassRefRegistrar();

  static {
    Class<wW1> firstClass = wW1.class;
    Class<wW1> secondClass = wW1.class;
    Class<wW1> thirdClass = wW1.class;
    x82.j(hE1.i(wW1.class, hE1.n(4, hE1.i(thirdClass, hE1.n(3, hE1.i(secondClass, hE1.n(2, hE1.i(firstClass, new VV1(1)))))))));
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
