/*
 * A two-argument suspend lambda that copies three flags from an AutoPrefs into a
 * MutablePreferences. invoke builds a fresh copy bound to the preferences through create, then
 * runs its body at once. The body writes detect, suggest and track under the AUTO_DETECT,
 * AUTO_SUGGEST and AUTO_TRACK keys, with no suspension point.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AutoSettingsWriter extends SuspendLambda
        implements TwoArgSuspendFunction {

    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts and writes into it, so it
     * must be set before the body runs.
     */
    public Object result;
    public final AutoPrefs settings;

    public AutoSettingsWriter(AutoPrefs autoPrefs, Continuation continuation) {
        super(2, continuation);
        this.settings = autoPrefs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AutoSettingsWriter autoSettingsWriter = new AutoSettingsWriter(this.settings, continuation);
        autoSettingsWriter.result = obj;
        return autoSettingsWriter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AutoSettingsWriter autoSettingsWriter =
                (AutoSettingsWriter) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body contains no suspension point, so invoke returns Unit directly once the body
        // finishes.
        autoSettingsWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences preferences = (MutablePreferences) this.result;
        // Rethrows a failure carried by the resumed value before any preference is written.
        ResultKt.throwOnFailure(object);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        preferences.set(prefKeys.getAUTO_DETECT(), this.settings.detect);
        preferences.set(prefKeys.getAUTO_SUGGEST(), this.settings.suggest);
        preferences.set(prefKeys.getAUTO_TRACK(), this.settings.track);
        return Unit.INSTANCE;
    }
}
