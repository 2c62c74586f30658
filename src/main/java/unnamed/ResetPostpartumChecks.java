/*
 * DataStore edit step that deletes the stored postpartum checks entry from the preferences it is
 * given. invoke builds a fresh copy through create, keeps the preferences in L$0 and runs
 * invokeSuspend at once with Unit, so each call works on its own instance.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetPostpartumChecks extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;

    public ResetPostpartumChecks(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetPostpartumChecks lambda = new ResetPostpartumChecks(2, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetPostpartumChecks) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        // Rethrows if the resume value carries a failure, before any preference is touched.
        ResultKt.throwOnFailure(result);
        preferences.remove(PrefKeys.INSTANCE.getPOSTPARTUM_CHECKS());
        return Unit.INSTANCE;
    }
}
