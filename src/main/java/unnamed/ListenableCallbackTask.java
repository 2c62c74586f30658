/*
 * Waits on a future held by a StatementPool and reports the outcome over a WorkManager IPC
 * callback: the encoded result goes to onSuccess, and any failure goes to onFailure with the
 * throwable's message.
 */
package unnamed;

import android.os.RemoteException;
import androidx.work.Logger;
import androidx.work.multiprocess.IWorkManagerImplCallback;
import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableCallbackTask implements Runnable {
    public static final int DEFAULT_FLAGS;
   public final StatementPool task;

   static {
      DEFAULT_FLAGS = 0;
      Logger.tagWithPrefix("ListenableCallbackRbl");
   }

   public ListenableCallbackTask(StatementPool task) {
      this.task = task;
   }

   public static void sendError(IWorkManagerImplCallback callback, Throwable error) {
      try {
         callback.onFailure(error.getMessage());
      } catch (RemoteException remoteError) {
         Logger.get();
      }
   }

   @Override
   public void run() {
      StatementPool pending = this.task;

      try {
         // get blocks until the future completes. Its failures, and any failure while encoding,
         // reach the outer catch.
         Object result = ((ListenableFuture)pending.state).get();
         IWorkManagerImplCallback callback = (IWorkManagerImplCallback)pending.refCount;
         byte[] encoded = pending.encodeResult(result);

         try {
            callback.onSuccess(encoded);
         } catch (RemoteException remoteError) {
            Logger.get();
         }
      } catch (Throwable error) {
         sendError((IWorkManagerImplCallback)pending.refCount, error);
      }
   }
}
