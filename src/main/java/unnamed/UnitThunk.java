/*
 * Lets code that takes a Kotlin no-argument function remove a Firestore listener registration by
 * calling invoke. The kind passed to the constructor is stored, but every value, including ones
 * outside 0 to 24, leads to the same remove call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.google.firebase.firestore.ListenerRegistration;
import kotlin.Unit;

/**
 * Adapts a ListenerRegistration to Function0 and returns Unit.INSTANCE after the task runs.
 */
public final class UnitThunk implements Function0<Unit> {

    /**
     * The registration to remove. invoke calls remove on it with no check, so a null task throws
     * NullPointerException there.
     */
    public final ListenerRegistration task;
    /**
     * Kept from the constructor; it selects a switch branch, but every branch behaves the same, so
     * any int is accepted.
     */
    public final int kind;

    /**
     * Takes the registration first and the kind second, the same order as ProducerCallback's
     * registration constructor.
     */
    public UnitThunk(ListenerRegistration callback, int i) {
        this.kind = i;
        this.task = callback;
    }

    /**
     * Each call removes again, because the instance keeps no flag saying it already ran.
     */
    @Override
    public final Unit invoke() {
        // The 25 numbered cases and default are identical. An exception from remove propagates,
        // and then no value is returned.
        switch (this.kind) {
            case 0:
                this.task.remove();
                return Unit.INSTANCE;
            case 1:
                this.task.remove();
                return Unit.INSTANCE;
            case 2:
                this.task.remove();
                return Unit.INSTANCE;
            case 3:
                this.task.remove();
                return Unit.INSTANCE;
            case 4:
                this.task.remove();
                return Unit.INSTANCE;
            case 5:
                this.task.remove();
                return Unit.INSTANCE;
            case 6:
                this.task.remove();
                return Unit.INSTANCE;
            case 7:
                this.task.remove();
                return Unit.INSTANCE;
            case 8:
                this.task.remove();
                return Unit.INSTANCE;
            case 9:
                this.task.remove();
                return Unit.INSTANCE;
            case 10:
                this.task.remove();
                return Unit.INSTANCE;
            case 11:
                this.task.remove();
                return Unit.INSTANCE;
            case 12:
                this.task.remove();
                return Unit.INSTANCE;
            case 13:
                this.task.remove();
                return Unit.INSTANCE;
            case 14:
                this.task.remove();
                return Unit.INSTANCE;
            case 15:
                this.task.remove();
                return Unit.INSTANCE;
            case 16:
                this.task.remove();
                return Unit.INSTANCE;
            case 17:
                this.task.remove();
                return Unit.INSTANCE;
            case 18:
                this.task.remove();
                return Unit.INSTANCE;
            case 19:
                this.task.remove();
                return Unit.INSTANCE;
            case 20:
                this.task.remove();
                return Unit.INSTANCE;
            case 21:
                this.task.remove();
                return Unit.INSTANCE;
            case 22:
                this.task.remove();
                return Unit.INSTANCE;
            case 23:
                this.task.remove();
                return Unit.INSTANCE;
            case 24:
                this.task.remove();
                return Unit.INSTANCE;
            // Reached for any kind outside 0 to 24, including negative values.
            default:
                this.task.remove();
                return Unit.INSTANCE;
        }
    }
}
