/*
 * Makes a supplied Lifecycle available as a LifecycleOwner, returning exactly the constructor
 * argument, which is stored as given even if null.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerHolder implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final Lifecycle lifecycle;

    public LifecycleOwnerHolder(final Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
