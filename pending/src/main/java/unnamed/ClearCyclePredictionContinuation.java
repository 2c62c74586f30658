package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

/**
 * Suspend lambda that removes the cycle prediction key from the preferences it is bound to.
 */
public final class ClearCyclePredictionContinuation extends CoroutineLambda implements TwoArgSuspendFunction {
    public Object preferences;

    public ClearCyclePredictionContinuation(int arity, CoroutineContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        ClearCyclePredictionContinuation preferencesKeys$ClearCyclePredictionContinuation = new ClearCyclePredictionContinuation(2, continuation);
        // The bound object must be MutablePreferences, because invokeSuspend casts it back.
        preferencesKeys$ClearCyclePredictionContinuation.preferences = obj;
        return preferencesKeys$ClearCyclePredictionContinuation;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Each call builds a fresh instance bound to these preferences and runs it straight
        // through, returning Unit without suspending.
        ClearCyclePredictionContinuation lambda = (ClearCyclePredictionContinuation) create((MutablePreferences) mutablePreferences, (CoroutineContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // A failure carried by the resume value is rethrown before the key is removed.
        ResultSupport.throwOnFailure(obj);
        mutablePreferences.remove(PrefKeys.INSTANCE.getCYCLE_PREDICTION());
        return UnitValue.INSTANCE;
    }
}
