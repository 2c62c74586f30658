/*
 * A no-argument callback that reads two Compose states and passes their current values to a
 * two-argument action; mode decides how the values are read. Mode 0 passes both as ints, and modes
 * 1 and 2 pass the two strings unchanged. Any other mode trims the first string and passes the
 * second as a Boolean.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateActionInvoker implements Function0 {
    public final int mode;
    public final TwoArgSuspendFunction action;
    public final MutableState firstState;
    public final MutableState secondState;

    public StateActionInvoker(TwoArgSuspendFunction twoArgSuspendFunction, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.action = twoArgSuspendFunction;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Reading the value as a Number and then calling intValue truncates non-int
                // values, so 2.7f becomes 2.
                Integer numValueOf = Integer.valueOf(((Number) this.firstState.getValue()).intValue());
                Integer numValueOf2 = Integer.valueOf(((Number) this.secondState.getValue()).intValue());
                // The action's return value is ignored, and every branch returns Unit.
                this.action.invoke(numValueOf, numValueOf2);
                return Unit.INSTANCE;
            case 1:
                String strE = (String) this.firstState.getValue();
                String strE2 = (String) this.secondState.getValue();
                this.action.invoke(strE, strE2);
                return Unit.INSTANCE;
            case 2:
                String strE3 = (String) this.firstState.getValue();
                String strE4 = (String) this.secondState.getValue();
                this.action.invoke(strE3, strE4);
                return Unit.INSTANCE;
            default:
                String strC0 = StringUtils.trim((String) this.firstState.getValue()).toString();
                Boolean bool = (Boolean) this.secondState.getValue();
                // Unboxing throws if the state holds null, and this happens before the action is
                // called.
                bool.booleanValue();
                this.action.invoke(strC0, bool);
                return Unit.INSTANCE;
        }
    }
}
