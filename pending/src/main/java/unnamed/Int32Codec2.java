package unnamed;

public final class Int32Codec2 implements aP0 {
   public static final Int32Codec2 INSTANCE = new Int32Codec2();

   static {
      Class<i32> keyClass = i32.class;
      Class<i32> nestedKeyClass = i32.class;
      x82.j(hE1.j(i32.class, x82.h(3, hE1.j(nestedKeyClass, x82.h(2, hE1.j(keyClass, new G22(1)))))));
   }

   @Override
   public final void a(Object obj, Object ctx) {
      // Every call throws. A null obj raises NullPointerException through throw null, and any
      // other obj raises ClassCastException.
      if (obj == null) {
         bP0 context = (bP0)ctx;
         throw null;
      }
      throw new ClassCastException();
   }
}
