package unnamed;

import android.os.RemoteException;

public final class ListenableCallbackTask implements Runnable {
    public static final int DEFAULT_FLAGS;
   public final StatementPool task;

   static {
      DEFAULT_FLAGS = 0;
      ExecutorTaskSecondary.tag("ListenableCallbackRbl");
   }

   public ListenableCallbackTask(StatementPool task) {
      this.task = task;
   }

   public static void sendError(RemoteCallback callback, Throwable error) {
      try {
         callback.onFailure(error.getMessage());
      } catch (RemoteException remoteError) {
         ExecutorTaskSecondary.instance();
      }
   }

   @Override
   public void run() {
      StatementPool pending = this.task;

      try {
         Object result = ((LayoutType)pending.state).get();
         RemoteCallback callback = (RemoteCallback)pending.refCount;
         byte[] encoded = pending.encodeResult(result);

         try {
            callback.onSuccess(encoded);
         } catch (RemoteException remoteError) {
            ExecutorTaskSecondary.instance();
         }
      } catch (Throwable error) {
         sendError((RemoteCallback)pending.refCount, error);
      }
   }
}
