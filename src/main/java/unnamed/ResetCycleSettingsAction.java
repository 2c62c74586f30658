/*
 * DataStore edit step that sets the cycle goal to "TRACK" and removes the pregnancy due entry.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetCycleSettingsAction extends SuspendLambda implements TwoArgSuspendFunction {
    public Object value;

    public ResetCycleSettingsAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is always built with arity 2, whatever was passed to the original constructor.
        ResetCycleSettingsAction action = new ResetCycleSettingsAction(2, continuation);
        action.value = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the edit at once on a fresh copy bound to the given preferences and returns Unit.
        ResetCycleSettingsAction action = (ResetCycleSettingsAction) create((MutablePreferences) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // Setting the goal and removing the due entry happen in one edit, so the two change
        // together.
        mutablePreferences.set(prefKeys.getCYCLE_GOAL(), "TRACK");
        mutablePreferences.remove(prefKeys.getPREGNANCY_DUE());
        return kotlin.Unit.INSTANCE;
    }
}
