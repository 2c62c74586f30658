/*
 * Click action that writes targetIndex into selectionState. Mode 0 toggles the selection; any
 * other mode always sets it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SelectIndexAction implements Function0 {
    public final int mode;
    public final int targetIndex;
    public final MutableState selectionState;

    public SelectIndexAction(int targetIndex, int mode, MutableState selectionState) {
        this.mode = mode;
        this.targetIndex = targetIndex;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        Object unit = UnitValue.INSTANCE;
        MutableState mutableState = this.selectionState;
        int index = this.targetIndex;
        switch (this.mode) {
            case 0:
                {
                    // null means nothing is selected. With targetIndex 2, a value of 2 becomes
                    // null, while null or 5 becomes 2.
                    Integer value = (Integer) mutableState.getValue();
                    // Selecting the already selected index clears the selection.
                    mutableState.setValue(value == null || value.intValue() != index ? Integer.valueOf(index) : null);
                    return unit;
                }
            default:
                {
                    // Other modes set the index even when it is already selected.
                    Integer integer = index;
                    mutableState.setValue(integer);
                    return unit;
                }
        }
    }
}
