/*
 * Three-argument suspend lambda whose behavior depends on kind. Kind 0 is built by the arity
 * constructor and returns the Preferences given as the first argument. Kind 1 is built with a
 * BooleanFlag and sets that flag's value to true. For kind 1, invoke builds a new instance and
 * runs invokeSuspend directly.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreferenceFlowLambda extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Holds the Preferences for kind 0 or the BooleanFlag for kind 1, and invokeSuspend casts it
     * according to kind.
     */
    public Object target;

    public PreferenceFlowLambda(int arity, Continuation continuation) {
        super(arity, continuation);
        kind = 0;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Preferences preferences = (Preferences) o;
                Continuation continuation = (Continuation) o2;
                new PreferenceFlowLambda(3, continuation).target = preferences;
                ResultKt.throwOnFailure(Unit.INSTANCE);
                // The first argument is returned as it is, and the second argument is not read.
                return preferences;
            }
            default: {
                Continuation continuation = (Continuation) o2;
                // The new instance holds this instance's flag, so running it sets that same flag.
                PreferenceFlowLambda suspendLambda = new PreferenceFlowLambda((BooleanFlag) target, continuation);
                suspendLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (kind) {
            case 0: {
                final Preferences preferences = (Preferences) this.target;
                ResultKt.throwOnFailure(o);
                return preferences;
            }
            default:
                ResultKt.throwOnFailure(o);
                ((BooleanFlag) this.target).value = true;
                return Unit.INSTANCE;
        }
    }

    public PreferenceFlowLambda(BooleanFlag flag, Continuation continuation) {
        super(3, continuation);
        kind = 1;
        target = flag;
    }
}
