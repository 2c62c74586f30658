/*
 * Wraps another retry policy and limits its result to an overall time budget.
 */
package unnamed;

public final class TimeoutPolicy implements RetryPolicy {
   public final long timeoutMillis;
   public final RetryPolicy delegate;

   public TimeoutPolicy(long timeoutMillis, RetryPolicy delegate) {
      // Negative timeouts are rejected; 0 turns off the budget check in evaluate.
      Preconditions6.requireArgument("Timeout must be non-negative.", timeoutMillis >= 0L);
      this.timeoutMillis = timeoutMillis;
      this.delegate = delegate;
   }

   @Override
   public final long getTimeoutMillis() {
      return this.timeoutMillis;
   }

   @Override
   public final RetryOptions evaluate(ElapsedHolder attempt) {
      RetryOptions options = this.delegate.evaluate(attempt);
      long timeout = this.timeoutMillis;
      if (timeout > 0L) {
         // Example: timeout 10000 with a delegate delay of 3000 leaves 7000, so an attempt at 7000
         // ms or more gets NO_DELAY instead of the delegate's options.
         long remaining = timeout - options.delayMillis;
         if (attempt.elapsedMillis >= remaining) {
            options = RetryOptions.NO_DELAY;
         }
      }
      return options;
   }
}
