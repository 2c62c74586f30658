package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * Kind 0 passes Preferences through unchanged; kind 1 sets a BooleanFlag to true.
 */
public final class PreferenceFlowLambda extends SuspendBlock
        implements ColumnContent {
    public final int kind;
    public Object target;

    public PreferenceFlowLambda(int arity, Continuation2 continuation) {
        super(arity, continuation);
        kind = 0;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Preferences preferences = (Preferences) o;
                Continuation2 continuation = (Continuation2) o2;
                new PreferenceFlowLambda(3, continuation).target = preferences;
                ResultChecks.throwOnFailure(Unit2.INSTANCE);
                // The preferences are returned as received.
                return preferences;
            }
            default: {
                Continuation2 continuation = (Continuation2) o2;
                // Each call gets a fresh instance whose target is the BooleanFlag.
                PreferenceFlowLambda suspendLambda = new PreferenceFlowLambda((BooleanFlag) target, continuation);
                suspendLambda.invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (kind) {
            case 0: {
                final Preferences preferences = (Preferences) this.target;
                ResultChecks.throwOnFailure(o);
                return preferences;
            }
            default:
                // A failed result throws here, so the flag is left unchanged.
                ResultChecks.throwOnFailure(o);
                ((BooleanFlag) this.target).value = true;
                return Unit2.INSTANCE;
        }
    }

    /**
     * Constructor for kind 1; the other constructor always sets kind 0.
     */
    public PreferenceFlowLambda(BooleanFlag flag, Continuation2 continuation) {
        super(3, continuation);
        kind = 1;
        target = flag;
    }
}
