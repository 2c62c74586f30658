// IndexedComposable's case 2: the men's mood summary (HealthCareScreens.menMoodSummary), a composable in no file, so the case can't compile.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

final class IndexedComposableUnreached {
    int caseIndex;
    Object payload;
    int arg;

    Object invoke(Object p1, Object p2, Object p3) {
        final int intValue = (int) p3;
        switch (this.caseIndex) {
            case 2:
                return HealthCareScreens.menMoodSummary(this.arg, (MutableState) this.payload, (ColumnScope) p1, (Composer) p2, intValue);
            default:
                return null;
        }
    }
}
