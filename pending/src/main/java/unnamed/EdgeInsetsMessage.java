package unnamed;

public final class EdgeInsetsMessage extends Cg2 {
  private static final EdgeInsetsMessage DEFAULT_INSTANCE = new EdgeInsetsMessage();
  private int zzd;
  private float zze;
  private float zzf;
  private float zzg;
  private float zzh;
  private float zzi;

  static {
    Cg2.e(EdgeInsetsMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object j(int method, Cg2 other) {
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            }
            return EdgeInsetsMessage.DEFAULT_INSTANCE;
          }
          return new e12(EdgeInsetsMessage.DEFAULT_INSTANCE);
        }
        return new EdgeInsetsMessage();
      }
      Object[] objects = {"", "", "", "", "", ""};
      EdgeInsetsMessage defaultInstance = EdgeInsetsMessage.DEFAULT_INSTANCE;
      return new Rj2(defaultInstance,
          "",
          objects);
    }
    return (byte) 1;
  }

  public final float getBottom() {
    return zzi;
  }

  public final float getLeft() {
    return zze;
  }

  public final float getTop() {
    return zzf;
  }

  public final float getRight() {
    return zzg;
  }
}
