/*
 * A suspend edit block that stores the captured voice string in MutablePreferences under PrefKeys'
 * SANCTUARY_VOICE key. invoke builds a fresh copy through create, binding the preferences argument
 * to it, and then runs its body at once, so each call writes to the preferences object it was
 * given.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SanctuaryVoiceSaveAction extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final String voice;

    public SanctuaryVoiceSaveAction(String str, Continuation continuation2) {
        // Arity 2 matches the preferences and continuation pair that invoke receives.
        super(2, continuation2);
        this.voice = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SanctuaryVoiceSaveAction sanctuaryVoiceSaveAction = new SanctuaryVoiceSaveAction(this.voice, continuation2);
        sanctuaryVoiceSaveAction.preferences = obj;
        return sanctuaryVoiceSaveAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SanctuaryVoiceSaveAction action = (SanctuaryVoiceSaveAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // If resumed with a failed Result this rethrows it before anything is written.
        ResultKt.throwOnFailure(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getSANCTUARY_VOICE(), this.voice);
        return Unit.INSTANCE;
    }
}
