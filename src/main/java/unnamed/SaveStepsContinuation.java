/*
 * A step-saving body run against mutable preferences, which arrive as the lambda's first argument.
 * It reads the last raw sensor reading, has StepTracker2 compute a delta from it and the new
 * reading, stores the returned sensor value as the next baseline, applies the step delta through
 * StepGuard and writes the resulting count into the shared CounterBox. create must store the
 * preferences before invokeSuspend runs, and invoke makes sure it does.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveStepsContinuation extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final long steps;
    public final CounterBox sensorState;
    public final AppViewModel viewModel;

    public SaveStepsContinuation(long steps, CounterBox sensorState, AppViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.steps = steps;
        this.sensorState = sensorState;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveStepsContinuation continuation = new SaveStepsContinuation(this.steps, this.sensorState, this.viewModel, completion);
        // invokeSuspend reads the preferences from this field, so calling it on an instance that
        // did not come from create would fail on the cast.
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SaveStepsContinuation continuation = (SaveStepsContinuation) create((MutablePreferences) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The preferences are cast before the failure check, so a bad argument type throws
        // ClassCastException even when result holds a failure.
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(result);
        PrefKeys keys = PrefKeys.INSTANCE;
        Long lastSteps = prefs.get(keys.getLAST_SENSOR_STEPS());
        // A missing key is passed as -1 for the previous reading.
        StepDelta delta = StepTracker2.computeStepDelta(lastSteps != null ? lastSteps.longValue() : -1L, this.steps);
        // The stored baseline is the sensorSteps value from the delta, not the raw steps argument.
        prefs.set(keys.getLAST_SENSOR_STEPS(), new Long(delta.sensorSteps));
        int count = StepGuard.applySteps(this.viewModel.getApplication(), delta.steps);
        // The count returned by StepGuard becomes the shared sensor state for other readers of the
        // CounterBox.
        this.sensorState.count = count;
        return Unit.INSTANCE;
    }
}
