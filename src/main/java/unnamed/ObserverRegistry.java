/*
 * Android Observable that also reports whether any observer is currently registered.
 */
package unnamed;

import android.database.Observable;

public final class ObserverRegistry extends Observable {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }
}
