/*
 * Abstract base that holds one shared atomic listener reference and declares attach and detach
 * hooks that subclasses implement for a lifecycle observer.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ListenerBase {

    public AtomicReference listener;

    /**
     * Adds or removes the given observer.
     */
    public abstract void onAttach(LifecycleObserver owner);

    public abstract void onDetach(LifecycleObserver owner);
}
