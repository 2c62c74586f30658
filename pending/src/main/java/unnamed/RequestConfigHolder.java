/*
 * Builds one shared parameters object at class load, with size 64 and the standard variant, and
 * exposes it as DEFAULT_CONFIG.
 */
package unnamed;

public abstract class RequestConfigHolder {

  public static final fe2 DEFAULT_CONFIG;

  static {
    fe2 keyConfig;
    try {
      ParametersBuilder builder = fe2.newBuilder();
      builder.setSize(64);
      builder.variant = KeyVariant.STANDARD;
      keyConfig = builder.build();
    } catch (Exception e) {
      // A build failure becomes an unchecked error, so class initialization fails instead of
      // leaving DEFAULT_CONFIG unset.
      throw new IllegalStateError(e, 13);
    }
    DEFAULT_CONFIG = keyConfig;
  }

}
