package unnamed;

public abstract class Defaults {
  /**
   * A single shared instance, created once when the class loads.
   */
  public static final ChannelDefaults DEFAULT = new ChannelDefaults(0);
}
