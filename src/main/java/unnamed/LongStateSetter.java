/*
 * Holds a MutableLongState and a fixed long. Each invoke writes that same value into the state and
 * returns Unit, so repeated calls leave the state unchanged after the first.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LongStateSetter implements Function0 {
    public final long value;
    public final MutableLongState state;

    public LongStateSetter(MutableLongState state, long value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setLongValue(this.value);
        return Unit.INSTANCE;
    }
}
