/*
 * Rethrows any uncaught exception as a gRPC StatusRuntimeException carrying the status derived
 * from it plus a fixed description.
 */
package unnamed;

public final class SyncContextExceptionHandler implements Thread.UncaughtExceptionHandler {
   @Override
   public final void uncaughtException(Thread t, Throwable e) {
      io.grpc.Status status = io.grpc.Status.fromThrowable(e).withDescription("Uncaught exception in the SynchronizationContext. Re-thrown.");
      throw new io.grpc.StatusRuntimeException(status);
   }
}
