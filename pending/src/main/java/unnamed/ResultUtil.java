/*
 * Pulls the exception out of a finished result, giving null when the result has not finished or
 * did not fail.
 */
package unnamed;

public abstract class ResultUtil {

    public static Throwable getFailure(Result result) {
        // Any result that is not a PendingFuture makes this cast throw ClassCastException rather
        // than return null.
        PendingFuture future = (PendingFuture) result;
        if (future instanceof CompletedFuture) {
            Object obj = future.value;
            if (obj instanceof FutureFailure) {
                return ((FutureFailure) obj).exception;
            }
        }
        // A future that is still pending, or that finished with an ordinary value, falls through
        // to here.
        return null;
    }
}
