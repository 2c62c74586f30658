/*
 * Adapts one of three source types to SavedStateRegistry's provider interface. The kind value,
 * fixed at construction, decides which saving routine turns source into the Bundle that saveState
 * returns.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object source;

    public SavedStateBundleProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects how the wrapped source is turned into a Bundle
    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return LifecycleObserver3.saveToBundle((LifecycleObserver3) obj);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) obj);
            // Any kind other than 0 or 1 lands here, so source must then be a SavedStateHolder. In
            // every branch, a source of the wrong type throws ClassCastException.
            default:
                return SavedStateHolder.saveToBundle((SavedStateHolder) obj);
        }
    }
}
