/*
 * Callback that writes a captured Participant into a Compose MutableState each time it is invoked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Stores the given value in the state when invoked.
public final class StateSetter4 implements Function0 {
    public final int variant;
    public final Participant value;
    /**
     * Receives value on every invoke, so repeated calls write the same object again.
     */
    public final MutableState state;

    public StateSetter4(Participant object, MutableState mutableState, int i) {
        this.variant = i;
        this.value = object;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches store the same value and return Unit, so the variant does not change the
        // effect.
        switch (this.variant) {
            case 0:
                {
                    this.state.setValue(this.value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.state.setValue(this.value);
                    return Unit.INSTANCE;
                }
        }
    }
}
