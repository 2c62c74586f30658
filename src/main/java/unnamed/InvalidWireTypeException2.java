package unnamed;

/**
 * Thrown when a protocol message tag has an invalid wire type.
 */
public final class InvalidWireTypeException2 extends DecodeException {
  public InvalidWireTypeException2() {
    // The message is fixed, so callers cannot add their own detail.
    super("Protocol message tag had invalid wire type.", 0);
  }
}
