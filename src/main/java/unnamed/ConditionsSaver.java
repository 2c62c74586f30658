/*
 * Coroutine body that stores a set of cycle conditions in one preference as a single "|"-joined
 * string. create binds a new instance to the preferences being edited, and invoke runs its body at
 * once.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * The same set object is handed to every copy made in create, so changes made to it before the
     * body runs show up in what is written.
     */
    public final LinkedHashSet conditions;

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        // Each condition is turned into text by ValueMapper3(14) before joining, and the set's
        // insertion order fixes the order in the stored string.
        mutablePreferences.set(PrefKeys.INSTANCE.getCYCLE_CONDITIONS(), ListUtils.joinToString(this.conditions, "|", null, null, (kotlin.jvm.functions.Function1) new ValueMapper3(14), 30));
        return Unit.INSTANCE;
    }

    public ConditionsSaver(LinkedHashSet linkedHashSet, Continuation continuation) {
        super(2, continuation);
        this.conditions = linkedHashSet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConditionsSaver conditionsSaver = new ConditionsSaver(this.conditions, continuation);
        conditionsSaver.preferences = obj;
        return conditionsSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionsSaver) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
