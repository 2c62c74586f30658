package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

/** Stores the walk progress's notified-day count in the preferences being edited. */
public final class MarkWalkNotifiedAction extends CoroutineLambda implements TwoArgFunction {
    public final BibleWalkProgress walkState;
    public Object prefs;

    /**
     * Arity 2 matches invoke(prefs, continuation).
     */
    public MarkWalkNotifiedAction(BibleWalkProgress walkState, ContinuationHandle continuation) {
        super(2, continuation);
        this.walkState = walkState;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // Each call gets a fresh instance holding the preferences being edited, so concurrent
        // edits share no state.
        MarkWalkNotifiedAction action = new MarkWalkNotifiedAction(this.walkState, continuation);
        action.prefs = value;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MarkWalkNotifiedAction action = (MarkWalkNotifiedAction) this.create((MutablePreferences) p1, (ContinuationHandle) p2);
        Unit2 unit = Unit2.INSTANCE;
        // The body has no suspension point, so it finishes here and Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences edit = (MutablePreferences) this.prefs;
        // A failure carried in result is thrown before any preference is written.
        ResultChecks.rethrowFailure(result);
        Preferences.Key<Integer> key = PrefKeys.INSTANCE.getBIBLE_WALK_NOTIFIED();
        // Stores notifiedDays under BIBLE_WALK_NOTIFIED in the same edit.
        PrefsHelpers.setValue(this.walkState.notifiedDays, edit, key);
        return Unit2.INSTANCE;
    }
}
