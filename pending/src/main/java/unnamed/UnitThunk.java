package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Adapts a DeferredTask2 to Function0 and returns Unit2.INSTANCE after the task runs.
 */
public final class UnitThunk implements Function0 {

    public final DeferredTask2 task;
    /**
     * Only selects a switch branch. Every branch, default included, runs the task once and returns
     * the same value, so any int behaves the same.
     */
    public final int kind;

    /**
     * Takes the task first and the kind second, though it stores them in the opposite order.
     */
    public UnitThunk(DeferredTask2 callback, int i) {
        this.kind = i;
        this.task = callback;
    }

    @Override
    public final Object invoke() {
        // The 25 numbered cases and default are identical. An exception from runTask propagates,
        // and then no value is returned.
        switch (this.kind) {
            case 0:
                this.task.runTask();
                return Unit.INSTANCE;
            case 1:
                this.task.runTask();
                return Unit.INSTANCE;
            case 2:
                this.task.runTask();
                return Unit.INSTANCE;
            case 3:
                this.task.runTask();
                return Unit.INSTANCE;
            case 4:
                this.task.runTask();
                return Unit.INSTANCE;
            case 5:
                this.task.runTask();
                return Unit.INSTANCE;
            case 6:
                this.task.runTask();
                return Unit.INSTANCE;
            case 7:
                this.task.runTask();
                return Unit.INSTANCE;
            case 8:
                this.task.runTask();
                return Unit.INSTANCE;
            case 9:
                this.task.runTask();
                return Unit.INSTANCE;
            case 10:
                this.task.runTask();
                return Unit.INSTANCE;
            case 11:
                this.task.runTask();
                return Unit.INSTANCE;
            case 12:
                this.task.runTask();
                return Unit.INSTANCE;
            case 13:
                this.task.runTask();
                return Unit.INSTANCE;
            case 14:
                this.task.runTask();
                return Unit.INSTANCE;
            case 15:
                this.task.runTask();
                return Unit.INSTANCE;
            case 16:
                this.task.runTask();
                return Unit.INSTANCE;
            case 17:
                this.task.runTask();
                return Unit.INSTANCE;
            case 18:
                this.task.runTask();
                return Unit.INSTANCE;
            case 19:
                this.task.runTask();
                return Unit.INSTANCE;
            case 20:
                this.task.runTask();
                return Unit.INSTANCE;
            case 21:
                this.task.runTask();
                return Unit.INSTANCE;
            case 22:
                this.task.runTask();
                return Unit.INSTANCE;
            case 23:
                this.task.runTask();
                return Unit.INSTANCE;
            case 24:
                this.task.runTask();
                return Unit.INSTANCE;
            default:
                this.task.runTask();
                return Unit.INSTANCE;
        }
    }
}
