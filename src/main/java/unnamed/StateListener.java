/*
 * Callback taking a WorkManager generational work id and a boolean flag.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;

public interface StateListener {
    void onStateChanged(WorkGenerationalId source, boolean z);
}
