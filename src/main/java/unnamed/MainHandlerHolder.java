/*
 * Holds a lock object. For kind 1 it also creates a main-looper Handler with a MainLooperCallback
 * bound to this holder, without keeping a reference to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {
   public static MainHandlerHolder instance;
   public final Object lock;

   public MainHandlerHolder(int kind) {
      switch (kind) {
         case 1:
            this.lock = new Object();
            new Handler(Looper.getMainLooper(), new MainLooperCallback(this, 0));
            return;
         // Every kind other than 1 only sets up the lock.
         default:
            this.lock = new Object();
            return;
      }
   }
}
