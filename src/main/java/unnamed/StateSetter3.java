/*
 * A no-argument callback that writes its fixed string into a Compose MutableState. The integer
 * given to the constructor selects the behaviour when the callback runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter3 implements Function0 {
    /**
     * Selects the branch in invoke: 7 and 8 toggle the value, and every other number sets it.
     */
    public final int switchingField;
    public final String value;
    public final MutableState state;

    public StateSetter3(String value, MutableState state, int i) {
        this.switchingField = i;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 6, 9 to 17 and default all do the same plain set.
        switch (switchingField) {
            case 0: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 1: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 2: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 3: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 4: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 5: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 6: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 7: 
                // Toggle: if the state holds "a" and value is "a", the state becomes "". If it
                // holds "b", it becomes "a".
                MutableState mutableState = state;
                // The state must hold a String or null. Any other type throws ClassCastException.
                String currentValue = (String) mutableState.getValue();
                // Intrinsics.areEqual is null-safe, so a null current value compares unequal to a
                // non-null value and the value is set.
                mutableState.setValue(Intrinsics.areEqual(currentValue, value) ? "" : value);
                return Unit.INSTANCE;
            case 8: 
                MutableState mutableState2 = state;
                String currentValue2 = (String) mutableState2.getValue();
                mutableState2.setValue(Intrinsics.areEqual(currentValue2, value) ? "" : value);
                return Unit.INSTANCE;
            case 9: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 10: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 11: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 12: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 13: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 14: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 15: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 16: 
                state.setValue(value);
                return Unit.INSTANCE;
            case 17: 
                state.setValue(value);
                return Unit.INSTANCE;
            // Any number outside 0 to 17, including negative numbers, falls through to a plain
            // set.
            default: 
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
