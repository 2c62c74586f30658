/*
 * Applies a stored target to an OperationTarget's receiver, choosing one of three receiver methods
 * by kind. The constructor fixes both fields, and dispatch may run any number of times.
 */
package unnamed;

public final class ActionDispatcher2 implements PendingOperation {
    public final int kind;
    public final Object target;

    public ActionDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispatch(OperationTarget operationTarget) {
        switch (this.kind) {
            case 0:
                operationTarget.receiver.applyStreamCodec((StreamCodec) this.target);
                return;
            case 1:
                operationTarget.receiver.applyValueEntry((ValueEntry) this.target);
                return;
            // Any kind other than 0 or 1 lands here, so target must then be an EncodingRegistry or
            // the cast throws ClassCastException.
            default:
                operationTarget.receiver.applyEncodingRegistry((EncodingRegistry) this.target);
                return;
        }
    }
}
