package unnamed;

import io.grpc.Status;

/**
 * Runtime exception that carries a details object; the details' cause becomes
 * this exception's cause.
 */
public final class WrappedException extends RuntimeException {
  public final Status details;
  public final boolean enableStackTrace;

  public WrappedException(Status details) {
    super(formatMessage(details), details.getCause());

    this.details = details;
    this.enableStackTrace = true;
    // The super constructor runs before the flag is set, so the trace is filled in here
    fillInStackTrace();
  }

  /** The status code, followed by ": " and the description when the status has one. */
  static String formatMessage(Status status) {
    if (status.getDescription() == null) {
      return status.getCode().toString();
    }
    return status.getCode() + ": " + status.getDescription();
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return enableStackTrace ? super.fillInStackTrace() : this;
  }
}
