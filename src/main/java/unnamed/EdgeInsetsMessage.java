/*
 * Message class with one int and five float fields. Its default instance is registered with
 * GeneratedMessageBase when the class loads, and dynamicMethod answers the base class's numbered
 * requests.
 */
package unnamed;

public final class EdgeInsetsMessage extends GeneratedMessageBase {
  private static final EdgeInsetsMessage DEFAULT_INSTANCE = new EdgeInsetsMessage();
  private int zzd;
  private float zze;
  private float zzf;
  private float zzg;
  private float zzh;
  private float zzi;

  static {
    GeneratedMessageBase.registerDefault(EdgeInsetsMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedMessageBase other) {
    // Method numbers map through method - 1. Method 1 returns byte 1, 3 the schema from
    // newMessageInfo, 4 a new empty message, 5 a builder seeded with the default instance, and 6
    // the default itself. Method 2 and any other number return null.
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
          return new MessageBuilder2(EdgeInsetsMessage.DEFAULT_INSTANCE);
        }
        return new EdgeInsetsMessage();
      }
      Object[] objects = {"", "", "", "", "", ""};
      EdgeInsetsMessage defaultInstance = EdgeInsetsMessage.DEFAULT_INSTANCE;
      return newMessageInfo(defaultInstance,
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
