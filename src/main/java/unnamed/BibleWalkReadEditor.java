/*
 * Steps a stored Bible-walk read counter up or down by one inside a DataStore preferences edit,
 * shaped as a two-argument suspend lambda. create binds a copy of the direction and limit to the
 * MutablePreferences being edited. invoke builds that copy and runs invokeSuspend at once, which
 * reads, steps, clamps and writes the count.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BibleWalkReadEditor extends SuspendLambda implements TwoArgSuspendFunction {

    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences.
     */
    public Object preferences;

    public final boolean increment;
    public final int limit;

    public BibleWalkReadEditor(boolean increment, int limit, Continuation continuation) {
        super(2, continuation);
        this.increment = increment;
        this.limit = limit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BibleWalkReadEditor editor = new BibleWalkReadEditor(increment, limit, continuation);
        editor.preferences = obj;
        return editor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BibleWalkReadEditor continuation =
                (BibleWalkReadEditor) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension points, so it runs to completion here and invoke returns
        // Unit regardless.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        ResultKt.throwOnFailure(obj);
        Preferences.Key<Integer> key = PrefKeys.INSTANCE.getBIBLE_WALK_READ();
        Integer v = mutablePreferences.get(key);
        // An absent count reads as 0, so a decrement from nothing gives -1 and is stored as 0;
        // with limit 5, an increment from 5 gives 6 and stores 5.
        int i = v != null ? v.intValue() : 0;
        Preferences.Key<Integer> key2 = PrefKeys.INSTANCE.getBIBLE_WALK_READ();
        if (increment) {
            i++;
        } else {
            i--;
        }
        // Store the count kept within 0..limit.
        ComposeNodeUpdater.set(MathUtils.coerceIn(i, 0, limit), mutablePreferences, key2);
        return Unit.INSTANCE;
    }
}
