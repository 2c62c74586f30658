/*
 * Kotlin no-argument function that runs a wrapped action and picks its return value by an opcode
 * fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final int opcode;
    public final Function0 action;

    /**
     * The constructor takes the action first and the opcode second, the reverse of the field
     * order.
     */
    public ActionWrapper(Function0 function0, int opcode) {
        this.opcode = opcode;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Boolean.TRUE is prepared up front, but only opcode 3 returns it.
        Boolean bool = Boolean.TRUE;
        // Every opcode runs the action exactly once and discards its result. Opcode 3 returns
        // Boolean.TRUE, and every other opcode returns Unit.
        switch (this.opcode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return bool;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            // An opcode outside 0 to 11 behaves like the Unit-returning cases and does not throw.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
