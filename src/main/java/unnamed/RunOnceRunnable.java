/*
 * Each run call while cancelled is false sets executed and then runs the delegate; when cancelled
 * it does nothing.
 */
package unnamed;

public final class RunOnceRunnable implements Runnable {
   public final Runnable delegate;
   public boolean cancelled;
   public boolean executed;

   public RunOnceRunnable(Runnable delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      if (!this.cancelled) {
         this.executed = true;
         this.delegate.run();
      }
   }
}
