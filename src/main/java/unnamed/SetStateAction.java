/*
 * A zero-argument Kotlin function that writes a preset Integer into a Compose MutableState each
 * time it is invoked and then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetStateAction implements Function0 {
    public final int kind;

    public SetStateAction(final Integer value, final MutableState state, final int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, performs the same write, so the stored value and the
        // returned Unit do not depend on kind.
        switch(this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }

    public final Integer value;

    public final MutableState state;
}
