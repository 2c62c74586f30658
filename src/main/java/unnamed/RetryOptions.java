/*
 * Immutable retry settings: a delay, a retry flag and a complete-without-failure flag. The
 * constructor passes !shouldRetry to Preconditions6.requireArgument whenever
 * completeWithoutFailure is true. The shared constants cover no delay, a 500 ms retry, and
 * completing without failure.
 */
package unnamed;

public final class RetryOptions {

  public static final RetryOptions NO_DELAY = new RetryOptions(0L, false, false);
  public static final RetryOptions COMPLETE_WITHOUT_FAILURE;
  public static final RetryOptions DEFAULT_RETRY = new RetryOptions(500, true, false);

  public final long delayMillis;
  public final boolean shouldRetry;
  public final boolean completeWithoutFailure;

  static {
    new RetryOptions(100, true, false);
    // This is assigned in the static block, which runs after the field initializers above, so it
    // is null until class initialization finishes.
    COMPLETE_WITHOUT_FAILURE = new RetryOptions(0, false, true);
  }

  public RetryOptions(long delayMillis, boolean shouldRetry, boolean completeWithoutFailure) {
    this.shouldRetry = shouldRetry;
    this.delayMillis = delayMillis;
    if (completeWithoutFailure) {
      Preconditions6.requireArgument(
          "shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry);
    }
    this.completeWithoutFailure = completeWithoutFailure;
  }
}
