/*
 * A one-argument callback that forwards a string to another callback and sets a Compose state to
 * false. The mode decides the order of those two steps and whether the string is trimmed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateClearingHandler implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final MutableState openState;

    public StateClearingHandler(Function1 function1, MutableState mutableState, int i) {
        this.mode = i;
        this.callback = function1;
        this.openState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String currentEntry = (String) obj;
                // Mode 0 sets the state to false first, then forwards the string unchanged.
                this.openState.setValue(Boolean.FALSE);
                this.callback.invoke(currentEntry);
                return Unit.INSTANCE;
            case 1:
                String it = (String) obj;
                ((MutableState) this.openState).setValue(Boolean.FALSE);
                // Mode 1 forwards the trimmed string, so " tea " becomes "tea".
                this.callback.invoke(StringUtils.trim(it).toString());
                return Unit.INSTANCE;
            default:
                String query = (String) obj;
                // Other modes forward first, so the callback still sees the state's earlier value
                // if it reads it.
                this.callback.invoke(query);
                this.openState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
