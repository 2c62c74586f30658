package unnamed;

/** The value of a boolean flag. */
public final class BooleanFlag2 {

  /** A BooleanFlag2 object that represents a disabled flag. */
  public static final BooleanFlag2 DISABLED = new BooleanFlag2(false);

  /** A BooleanFlag2 object that represents an enabled flag. */
  public static final BooleanFlag2 ENABLED = new BooleanFlag2(true);

  public final boolean enabled;

  /**
   * The constructor is public, so instances other than DISABLED and ENABLED can exist; compare
   * them with equals.
   */
  public BooleanFlag2(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BooleanFlag2)) {
      return false;
    }
    BooleanFlag2 that = (BooleanFlag2) other;
    return this.enabled == that.enabled;
  }

  @Override
  public int hashCode() {
    // Gives 31 when enabled and 0 when disabled, matching equals, which compares only this flag.
    return (this.enabled ? 1 : 0) * 31;
  }
}
