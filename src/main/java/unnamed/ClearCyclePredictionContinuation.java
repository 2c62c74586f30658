/*
 * Coroutine body for a DataStore preferences edit: it removes the cycle prediction key from the
 * MutablePreferences it receives. invoke builds an instance through create, which stores the
 * preferences, then runs invokeSuspend once and returns Unit without suspending.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearCyclePredictionContinuation extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;

    public ClearCyclePredictionContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create fixes the arity at 2 and stores the argument in preferences, which invokeSuspend
        // reads later. Without this step invokeSuspend would cast a null.
        ClearCyclePredictionContinuation preferencesKeys$ClearCyclePredictionContinuation = new ClearCyclePredictionContinuation(2, continuation);
        preferencesKeys$ClearCyclePredictionContinuation.preferences = obj;
        return preferencesKeys$ClearCyclePredictionContinuation;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A first argument that is not a MutablePreferences fails this cast before any edit is
        // made.
        ClearCyclePredictionContinuation lambda = (ClearCyclePredictionContinuation) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        Object unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // preferences is read before throwOnFailure, but it is used only after that check passes.
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        mutablePreferences.remove(PrefKeys.INSTANCE.getCYCLE_PREDICTION());
        return UnitValue.INSTANCE;
    }
}
