// A camera-open retry policy: its overall timeout and the retry decision for one attempt (TimeoutPolicy wraps one).
package unnamed;

public interface RetryPolicy {
    long getTimeoutMillis();

    RetryOptions evaluate(ElapsedHolder attempt);
}
