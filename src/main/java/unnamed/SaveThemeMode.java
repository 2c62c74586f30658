/*
 * DataStore edit step that stores the chosen theme mode as a string under THEME_MODE. create hands
 * the same ThemeMode to each copy and keeps the preferences in L$0; invoke runs the body at once,
 * so each call works on a fresh instance.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveThemeMode extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final ThemeMode themeHolder;

    public SaveThemeMode(ThemeMode themeMode, Continuation continuation) {
        super(2, continuation);
        this.themeHolder = themeMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveThemeMode lambda = new SaveThemeMode(this.themeHolder, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveThemeMode) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        // Fails fast on a failed resume value, before anything is written.
        ResultKt.throwOnFailure(result);
        // The value written is whatever name() returns, and it replaces any earlier theme string.
        preferences.set(PrefKeys.INSTANCE.getTHEME_MODE(), this.themeHolder.name());
        return Unit.INSTANCE;
    }
}
