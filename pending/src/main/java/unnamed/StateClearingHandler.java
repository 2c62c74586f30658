package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateClearingHandler implements Qf0 {
    public final int mode;
    public final Qf0 callback;
    public final MutableState openState;

    public StateClearingHandler(Qf0 function1, MutableState mutableState, int i) {
        this.mode = i;
        this.callback = function1;
        this.openState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String currentEntry = (String) obj;
                this.openState.setValue(Boolean.FALSE);
                this.callback.invoke(currentEntry);
                return rA1.a;
            case 1:
                String it = (String) obj;
                ((MutableState) this.openState).setValue(Boolean.FALSE);
                this.callback.invoke(Nq1.c0(it).toString());
                return rA1.a;
            default:
                String query = (String) obj;
                this.callback.invoke(query);
                this.openState.setValue(Boolean.FALSE);
                return rA1.a;
        }
    }
}
