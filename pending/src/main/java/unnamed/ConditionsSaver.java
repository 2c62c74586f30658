package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.LinkedHashSet;

public final class ConditionsSaver extends RestoreableValue implements Function2 {
    public Object preferences;
    public final LinkedHashSet conditions;

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        // The whole stored value is replaced by the set joined with "|" in the set's iteration
        // order. An empty set stores an empty string.
        mutablePreferences.set(PrefKeys.INSTANCE.getCYCLE_CONDITIONS(), ListUtils.joinToString(this.conditions, "|", null, null, new ValueMapper3(14), 30));
        return Unit2.INSTANCE;
    }

    public ConditionsSaver(LinkedHashSet linkedHashSet, Continuation2 continuation) {
        super(2, continuation);
        this.conditions = linkedHashSet;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The new instance gets the same set reference, so it writes the set's contents as they
        // are when it runs.
        ConditionsSaver conditionsSaver = new ConditionsSaver(this.conditions, continuation);
        conditionsSaver.preferences = obj;
        return conditionsSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionsSaver) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }
}
