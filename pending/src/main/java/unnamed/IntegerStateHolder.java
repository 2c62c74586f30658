/*
 * Holds a LiveData integer counter for a CaptureSession, starting at 0, along with a ready flag
 * computed once from the ReadySource. The constructor registers a HostListener on the host as its
 * last step, so the listener sees a fully assigned holder. updateCounter picks setValue or
 * postValue depending on EventBus.isActive().
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

public final class IntegerStateHolder {
    public final CaptureSession host;
    public final SerialExecutor3 callback;
    public final boolean ready;
    public final MutableLiveData counter;
    public CallbackToFutureAdapter.Completer pendingJob;
    public boolean paused;
    public boolean resumed;

    public IntegerStateHolder(CaptureSession host, ReadySource readySource, SerialExecutor3 callback) {
        this.host = host;
        this.callback = callback;
        this.ready = MemoizedSupplier.memoize(new CacheStore(readySource, 3));
        this.counter = new MutableLiveData(Integer.valueOf(0));
        host.setListener(new HostListener(this));
    }

    public static void updateCounter(MutableLiveData counter, Integer value) {
        // LiveData allows setValue only on the main thread and delivers it at once; postValue may
        // be called from any thread and delivers the value later.
        if (EventBus.isActive()) {
            counter.setValue(value);
        } else {
            counter.postValue(value);
        }
    }

}
