package unnamed;

/**
 * Runtime exception that carries a details object; the details' cause becomes
 * this exception's cause.
 */
public final class WrappedException extends RuntimeException {
  public final Request2 details;
  public final boolean enableStackTrace;

  public WrappedException(Request2 details) {
    super(Request2.formatMessage(details), details.cause);

    this.details = details;
    this.enableStackTrace = true;
    // The super constructor runs before the flag is set, so the trace is filled in here
    fillInStackTrace();
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return enableStackTrace ? super.fillInStackTrace() : this;
  }
}
