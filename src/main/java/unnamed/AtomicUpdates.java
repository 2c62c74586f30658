package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicUpdates {

    // Retries the compare-and-set while the field still holds the expected value.
    public static boolean compareAndSetUntilChanged(
            AtomicReferenceFieldUpdater updater, Object object, Object expect, Object update) {
        do {
            if (updater.compareAndSet(object, expect, update)) {
                return true;
            }
        } while (updater.get(object) == expect || updater.get(object) == expect);

        // Reached only when the field no longer holds expect, meaning another thread changed it
        // first.
        return false;
    }
}
