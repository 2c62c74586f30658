package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

/**
 * Edit block for the preferences store that writes the pacing-mode flag.
 */
public final class SetPacingModeAction extends SuspendBlock implements TwoArgSuspendFunction {
    public Object prefs;
    public final boolean pacingMode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPacingModeAction) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    public SetPacingModeAction(boolean z, Continuation2 continuation) {
        super(2, continuation);
        this.pacingMode = z;
    }

    /**
     * The flag is carried into a fresh instance bound to the preferences being edited, so the
     * original can be reused for later edits.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        SetPacingModeAction setPacingModeAction = new SetPacingModeAction(this.pacingMode, continuation);
        setPacingModeAction.prefs = obj;
        return setPacingModeAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        ResultChecks.checkResult(obj);
        // Overwrites any earlier value; no other key is touched.
        mutablePreferences.set(PrefKeys.INSTANCE.getPACING_MODE(), this.pacingMode);
        return Unit2.INSTANCE;
    }
}
