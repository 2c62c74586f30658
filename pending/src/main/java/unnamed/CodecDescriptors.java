package unnamed;

public abstract class CodecDescriptors {

  public static final A12 SIZE_16_PARAMETERS;

  public static final A12 SIZE_32_PARAMETERS;

  public static final J02 PAIR_16_16_PARAMETERS;

  public static final J02 PAIR_16_32_PARAMETERS;

  public static final UZ1 COMPOSITE_16_PARAMETERS;

  public static final UZ1 COMPOSITE_32_PARAMETERS;

  public static final n62 PRIMARY_VARIANT_12_PARAMETERS;

  public static final n62 SECONDARY_VARIANT_12_PARAMETERS;

  public static final n62 SECONDARY_VARIANT_8_PARAMETERS;

  public static final n62 SECONDARY_VARIANT_DEFAULT_PARAMETERS;

  static {
    try {
      ak1 sizeBuilder = A12.b();
      sizeBuilder.j();
      sizeBuilder.l(16);
      sizeBuilder.m();
      u12 sizeOption = u12.c;
      sizeBuilder.d = sizeOption;
      SIZE_16_PARAMETERS = sizeBuilder.i();
      ak1 largeSizeBuilder = A12.b();
      largeSizeBuilder.j();
      largeSizeBuilder.l(32);
      largeSizeBuilder.m();
      largeSizeBuilder.d = sizeOption;
      SIZE_32_PARAMETERS = largeSizeBuilder.i();

      ww2 pairBuilder = J02.b();
      pairBuilder.p(16);
      pairBuilder.q(16);
      pairBuilder.s();
      E02 pairOption = E02.c;
      pairBuilder.e = pairOption;
      PAIR_16_16_PARAMETERS = pairBuilder.m();
      ww2 largePairBuilder = J02.b();
      largePairBuilder.p(16);
      largePairBuilder.q(32);
      largePairBuilder.s();
      largePairBuilder.e = pairOption;
      PAIR_16_32_PARAMETERS = largePairBuilder.m();

      hI0 compositeBuilder = UZ1.b();
      compositeBuilder.A(16);
      compositeBuilder.C(32);
      compositeBuilder.F(16);
      compositeBuilder.E(16);
      TZ1 compositeType = TZ1.e;
      compositeBuilder.e = compositeType;
      SZ1 compositeOption = SZ1.c;
      compositeBuilder.f = compositeOption;
      COMPOSITE_16_PARAMETERS = compositeBuilder.y();
      hI0 largeCompositeBuilder = UZ1.b();
      largeCompositeBuilder.A(32);
      largeCompositeBuilder.C(32);
      largeCompositeBuilder.F(32);
      largeCompositeBuilder.E(16);
      largeCompositeBuilder.e = compositeType;
      largeCompositeBuilder.f = compositeOption;
      COMPOSITE_32_PARAMETERS = largeCompositeBuilder.y();

      PRIMARY_VARIANT_12_PARAMETERS = n62.b(xX1.y, 12);
      xX1 secondaryVariant = xX1.T;
      SECONDARY_VARIANT_12_PARAMETERS = n62.b(secondaryVariant, 12);
      SECONDARY_VARIANT_8_PARAMETERS = n62.b(secondaryVariant, 8);
      SECONDARY_VARIANT_DEFAULT_PARAMETERS = SECONDARY_VARIANT_8_PARAMETERS;
    } catch (Exception e) {
      throw new zX(e, 13);
    }
  }
}
