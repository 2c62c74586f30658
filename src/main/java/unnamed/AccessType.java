/*
 * Declares three access kinds, each with a fixed integer code from 0 to 2.
 */
package unnamed;

/**
 * Type of access.
 */
public enum AccessType {
  ACCESS_TYPE_UNKNOWN(0),
  ACCESS_TYPE_READ(1),
  ACCESS_TYPE_WRITE(2);

  public final int code;

  private AccessType(int code) {
    this.code = code;
  }
}
