package unnamed;

import androidx.compose.runtime.MutableState;

public final class SetStateAction implements Function0 {
    public final int kind;

    public SetStateAction(final Integer value, final MutableState state, final int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit2.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return Unit2.INSTANCE;
            case 2:
                this.state.setValue(this.value);
                return Unit2.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit2.INSTANCE;
        }
    }

    public final Integer value;

    public final MutableState state;
}
