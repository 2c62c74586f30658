/*
 * Coroutine block for a preferences edit: invoke makes a fresh copy bound to the
 * MutablePreferences argument and runs its body at once, which writes walkState.unlocked under the
 * BIBLE_WALK_NOTIFIED key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stores the walk progress's notified-day count in the preferences being edited. */
public final class MarkWalkNotifiedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BibleWalkProgress walkState;
    public Object prefs;

    public MarkWalkNotifiedAction(BibleWalkProgress walkState, Continuation continuation) {
        // Arity 2 matches the preferences and continuation that invoke receives.
        super(2, continuation);
        this.walkState = walkState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MarkWalkNotifiedAction action = new MarkWalkNotifiedAction(this.walkState, continuation);
        action.prefs = value;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MarkWalkNotifiedAction action = (MarkWalkNotifiedAction) this.create((MutablePreferences) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so its result is dropped and Unit is returned
        // directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences edit = (MutablePreferences) this.prefs;
        // Rethrows if the resumed result carries a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        Preferences.Key<Integer> key = PrefKeys.INSTANCE.getBIBLE_WALK_NOTIFIED();
        PrefsHelpers.setValue(this.walkState.unlocked, edit, key);
        return Unit.INSTANCE;
    }
}
