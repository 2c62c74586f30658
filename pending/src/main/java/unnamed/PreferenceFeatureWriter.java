package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

public final class PreferenceFeatureWriter extends SuspendLambdaBase implements TwoArgSuspendFunction {
    public Object value;
    public final boolean $enabled;

    public PreferenceFeatureWriter(boolean enabled, Continuation2 continuation2) {
        super(2, continuation2);
        this.$enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        PreferenceFeatureWriter preferenceFeatureWriter = new PreferenceFeatureWriter(this.$enabled, continuation2);
        preferenceFeatureWriter.value = obj;
        return preferenceFeatureWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceFeatureWriter) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        ResultChecks.throwOnFailure(obj);
        mutablePreferences.set(PrefKeys.INSTANCE.getAI_FEATURES(), Boolean.valueOf(this.$enabled));
        return Unit2.INSTANCE;
    }
}
