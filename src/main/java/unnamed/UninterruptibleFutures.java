package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Uninterruptible version of {@link Future#get()}. Keeps waiting while an
 * {@link InterruptedException} is thrown and restores the interrupt flag afterwards.
 */
public abstract class UninterruptibleFutures
 {
  /**
   * Calls {@link Future#get()} uninterruptibly.
   *
   * @throws ExecutionException if there is an issue with the computation in the future.
   */
  public static Object getUninterruptibly(Future future) throws ExecutionException
   {
    boolean interrupted = false;
    try
     {
      while (true)
       {
        try
         {
          return future.get();
         }
        catch (InterruptedException e)
         {
          // Records the interrupt and retries, so get keeps blocking until the future finishes.
          interrupted = true;
         }
       }
     }
    finally
     {
      // Restoring in finally sets the flag again whether get returned or threw ExecutionException.
      if (interrupted)
       {
        Thread.currentThread().interrupt();
       }
     }
  }

}
