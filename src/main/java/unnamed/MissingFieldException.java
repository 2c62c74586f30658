package unnamed;

/** Exception thrown when a message is built without one or more required fields being set. */
public final class MissingFieldException extends RuntimeException {
  /**
   * The message is fixed and never names the fields that were absent.
   */
  public MissingFieldException() {
    super(
        "Message was missing required fields.  (Lite runtime could not determine which fields were"
            + " missing).");
  }
}
