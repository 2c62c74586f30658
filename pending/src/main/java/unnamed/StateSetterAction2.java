/*
 * Holds a view model and a Compose MutableState and, when invoked, stores that view model into the
 * state and returns Unit; the kind field picks a switch branch, and both branches do the same
 * assignment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateSetterAction2 implements ActionCallback2 {
    public final int kind;
    public final ScreenViewModel value;
    public final MutableState state;

    public StateSetterAction2(ScreenViewModel screenViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.value = screenViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
