package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

/**
 * Copies the three auto flags from AutoPrefs into preferences in one edit.
 */
public final class AutoSettingsWriter extends SuspendBlock
        implements TwoArgSuspendFunction {

    public Object result;
    public final AutoPrefs settings;

    public AutoSettingsWriter(AutoPrefs autoPrefs, Continuation2 continuation) {
        super(2, continuation);
        this.settings = autoPrefs;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        AutoSettingsWriter autoSettingsWriter = new AutoSettingsWriter(this.settings, continuation);
        // Keeps the preferences received so invokeSuspend can write to them.
        autoSettingsWriter.result = obj;
        return autoSettingsWriter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AutoSettingsWriter autoSettingsWriter =
                (AutoSettingsWriter) create((MutablePreferences) obj, (Continuation2) continuation);
        Unit2 unit = Unit2.INSTANCE;
        autoSettingsWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences preferences = (MutablePreferences) this.result;
        // A failed resume result rethrows here, so no flag is written.
        ResultChecks.throwOnFailure(object);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.set(prefKeys.getAUTO_DETECT(), this.settings.detect);
        preferences.set(prefKeys.getAUTO_SUGGEST(), this.settings.suggest);
        preferences.set(prefKeys.getAUTO_TRACK(), this.settings.track);
        return Unit2.INSTANCE;
    }
}
