/*
 * Suspend block that writes the enabled flag under the AI_FEATURES key of a MutablePreferences
 * passed as its first argument.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreferenceFeatureWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object value;
    public final boolean $enabled;

    public PreferenceFeatureWriter(boolean enabled, Continuation continuation2) {
        super(2, continuation2);
        this.$enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PreferenceFeatureWriter preferenceFeatureWriter = new PreferenceFeatureWriter(this.$enabled, continuation2);
        // The receiver is kept in value because invokeSuspend reads the preferences from there,
        // not from its own parameter.
        preferenceFeatureWriter.value = obj;
        return preferenceFeatureWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance on every call, so each run gets its own value.
        return ((PreferenceFeatureWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        // throwOnFailure rethrows when the resumed value is a failure, so nothing is written in
        // that case.
        ResultKt.throwOnFailure(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getAI_FEATURES(), Boolean.valueOf(this.$enabled));
        return Unit.INSTANCE;
    }
}
