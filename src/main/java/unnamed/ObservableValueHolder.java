/*
 * Base class for a value source that caches its latest value and tells a set of listeners when it
 * changes. Subclasses supply fetchValue, start and stop. updateValue, guarded by lock, skips a
 * value equal to the cache. Otherwise it stores the new value and posts a DispatchRunnable
 * carrying a list of the listeners to the dispatcher's executor.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableValueHolder {

    public final ThreadDispatchers dispatcher;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object cachedValue;

    public ObservableValueHolder(Context context, ThreadDispatchers threadDispatchers) {
        this.dispatcher = threadDispatchers;
        // Only the application context is kept, not the context passed in.
        this.appContext = context.getApplicationContext();
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object fetchValue();

    public abstract void start();

    public abstract void stop();

    public final void updateValue(Object obj) {
        synchronized (this.lock) {
            // A null cache never matches, so a null update is stored and dispatched every time,
            // even when the cache is already null.
            if (this.cachedValue != null && this.cachedValue.equals(obj)) {
                return;
            }
            this.cachedValue = obj;
            List listeners = ListUtils.toList(this.listeners);
            this.dispatcher.callback.execute(new DispatchRunnable(17, listeners, this));
        }
    }
}
