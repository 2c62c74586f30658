/*
 * Wraps a one-argument callback and a string so the call can be handed around as a no-argument
 * function that returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackInvoker2 implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public CallbackInvoker2(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // All three kind branches, including any value besides 0 and 1, pass the same stored
        // string to the same callback; they differ only in local variable names.
        switch (this.kind) {
            case 0:
                String startStep = this.value;
                this.callback.invoke(startStep);
                return Unit.INSTANCE;
            case 1:
                String selectedPlanId = this.value;
                this.callback.invoke(selectedPlanId);
                return Unit.INSTANCE;
            default:
                String id = this.value;
                this.callback.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
