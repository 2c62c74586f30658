package unnamed;

import androidx.lifecycle.LifecycleObserver;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ListenerBase {

    public AtomicReference listener;

    /**
     * Called with the owning object when this listener is attached or detached.
     */
    public abstract void onAttach(LifecycleObserver owner);

    public abstract void onDetach(LifecycleObserver owner);
}
