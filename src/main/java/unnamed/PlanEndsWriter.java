/*
 * A DataStore edit block that stores the four long values of a PlanEnds under the faith, fitness,
 * cycle and wellness plan keys. create binds the MutablePreferences to a new copy of the block,
 * and invoke runs that copy at once.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlanEndsWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final PlanEnds plan;

    public PlanEndsWriter(PlanEnds plan, Continuation completion) {
        super(2, completion);

        this.plan = plan;
    }

    @Override
    public final Continuation create(Object p, Continuation completion) {
        PlanEndsWriter writer = new PlanEndsWriter(this.plan, completion);
        writer.preferences = p;
        return writer;
    }

    @Override
    public final Object invoke(Object value, Object invoker) {
        // invoke returns Unit without checking what invokeSuspend returned. This holds because the
        // body has no suspension point, so it either finishes in one pass or throws.
        PlanEndsWriter writer = (PlanEndsWriter) create((MutablePreferences) value, (Continuation) invoker);
        Unit result = Unit.INSTANCE;

        writer.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any key is written.
        ResultKt.throwOnFailure(result);

        MutablePreferences mutablePreferences = (MutablePreferences) preferences;

        Preferences.Key faith = PrefKeys.INSTANCE.getPLAN_ENDS_FAITH();

        PlanEnds planEnds = this.plan;

        long faithValue = planEnds.faith;
        Long faithLong = Long.valueOf(faithValue);
        // Each set overwrites any earlier value for its key, and all four writes go into the same
        // MutablePreferences.
        mutablePreferences.set(faith, faithLong);

        Preferences.Key fitness = PrefKeys.INSTANCE.getPLAN_ENDS_FITNESS();
        long fitnessValue = planEnds.fitness;
        Long fitnessLong = Long.valueOf(fitnessValue);
        mutablePreferences.set(fitness, fitnessLong);

        Preferences.Key cycle = PrefKeys.INSTANCE.getPLAN_ENDS_CYCLE();
        long cycleValue = planEnds.cycle;
        Long cycleLong = Long.valueOf(cycleValue);
        mutablePreferences.set(cycle, cycleLong);

        Preferences.Key wellness = PrefKeys.INSTANCE.getPLAN_ENDS_WELLNESS();
        long wellnessValue = planEnds.wellness;
        Long wellnessLong = Long.valueOf(wellnessValue);
        mutablePreferences.set(wellness, wellnessLong);

        return Unit.INSTANCE;
    }
}
