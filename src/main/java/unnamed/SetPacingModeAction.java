/*
 * A preferences edit that stores one boolean under PACING_MODE. invoke calls create to bind a
 * fresh copy to the given MutablePreferences and runs it at once with Unit. invokeSuspend rethrows
 * a failed resume value and then sets the key, with no suspension point in between.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetPacingModeAction extends SuspendLambda implements TwoArgSuspendFunction {
    public Object prefs;
    /**
     * Captured at construction and passed on to every copy made by create, so every run writes the
     * same value.
     */
    public final boolean pacingMode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPacingModeAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SetPacingModeAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.pacingMode = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetPacingModeAction setPacingModeAction = new SetPacingModeAction(this.pacingMode, continuation);
        setPacingModeAction.prefs = obj;
        return setPacingModeAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        ResultKt.throwOnFailure(obj);
        // This edit touches only the one key. Other entries in the snapshot are left as they are.
        mutablePreferences.set(PrefKeys.INSTANCE.getPACING_MODE(), this.pacingMode);
        return Unit.INSTANCE;
    }
}
