/*
 * DataStore edit step that saves four plan end values and the trial-used time in a single edit.
 * create passes the same PlanEnds and PublicUserDoc to each copy and keeps the preferences in L$0,
 * and invoke runs the body straight away. Each set overwrites any earlier value under its key, and
 * no key is removed.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SavePlanEndsAndTrial extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final PlanEnds plan;
    public final PublicUserDoc trial;

    public SavePlanEndsAndTrial(PlanEnds planEnds, PublicUserDoc publicUserDoc, Continuation continuation) {
        super(2, continuation);
        this.plan = planEnds;
        this.trial = publicUserDoc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SavePlanEndsAndTrial lambda = new SavePlanEndsAndTrial(this.plan, this.trial, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SavePlanEndsAndTrial) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        ResultKt.throwOnFailure(result);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // The keys are raw Preferences.Key, so the Long values written are not type-checked
        // against them.
        Preferences.Key planEndsFaith = prefKeys.getPLAN_ENDS_FAITH();
        PlanEnds plan = this.plan;
        long faith = plan.faith;
        // Only this code ties each plan field to its key, in the fixed pairing faith, fitness,
        // cycle and wellness; swapping a key would store one end time under another's key.
        preferences.set(planEndsFaith, new Long(faith));
        Preferences.Key planEndsFitness = prefKeys.getPLAN_ENDS_FITNESS();
        long fitness = plan.fitness;
        preferences.set(planEndsFitness, new Long(fitness));
        Preferences.Key planEndsCycle = prefKeys.getPLAN_ENDS_CYCLE();
        long cycle = plan.cycle;
        preferences.set(planEndsCycle, new Long(cycle));
        Preferences.Key planEndsWellness = prefKeys.getPLAN_ENDS_WELLNESS();
        long wellness = plan.wellness;
        preferences.set(planEndsWellness, new Long(wellness));
        Preferences.Key trialUsedAtKey = prefKeys.getTRIAL_USED_AT();
        // The time is read from the trial document when the edit runs, not when the lambda is
        // built, so it reflects that object's state at that moment.
        long trialUsedAt = this.trial.getTrialUsedAt();
        preferences.set(trialUsedAtKey, new Long(trialUsedAt));
        return Unit.INSTANCE;
    }
}
