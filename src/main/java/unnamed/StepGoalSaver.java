/*
 * Sets the step goal inside a preferences edit: the body writes stepGoal, limited to the range
 * 1000 to 30000, under PrefKeys STEP_GOAL. create makes a fresh copy bound to the
 * MutablePreferences being edited. invoke runs that copy's body at once with Unit as the result
 * and never suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StepGoalSaver extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final int stepGoal;

    /**
     * The 2 passed to super is the lambda's arity: the preferences and the continuation.
     */
    public StepGoalSaver(int i, Continuation continuation2) {
        super(2, continuation2);
        this.stepGoal = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        StepGoalSaver stepGoalSaver = new StepGoalSaver(this.stepGoal, continuation2);
        stepGoalSaver.preferences = obj;
        return stepGoalSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created on each call, so the stored preferences reference is never
        // shared between edits.
        StepGoalSaver saver = (StepGoalSaver) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if obj is a failed Result; invoke always passes Unit, so this only matters when
        // resumed some other way.
        ResultKt.throwOnFailure(obj);
        Preferences.Key<Integer> step_goal = PrefKeys.INSTANCE.getSTEP_GOAL();
        // Any requested goal is limited to between 1000 and 30000 steps before it is written.
        ComposeNodeUpdater.putValue(MathUtils.clamp(this.stepGoal, 1000, 30000), mutablePreferences, step_goal);
        return Unit.INSTANCE;
    }
}
