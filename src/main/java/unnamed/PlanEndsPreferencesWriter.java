/*
 * Two-argument suspend block that writes four plan end times and a trial-used time into a
 * MutablePreferences as Long values. invoke builds a fresh copy through create, binding the
 * preferences it is given, and runs the body at once. The body has no suspension point, so the
 * call returns Unit directly.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlanEndsPreferencesWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public final PlanEnds plan;
    public final long trialUsedAt;
    /**
     * Set only by create; an instance made straight from the constructor holds null here.
     */
    public Object preferences;

    public PlanEndsPreferencesWriter(PlanEnds planEnds, long trialUsedAt, Continuation continuation) {
        super(2, continuation);
        this.plan = planEnds;
        this.trialUsedAt = trialUsedAt;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PlanEndsPreferencesWriter planEndsPreferencesWriter = new PlanEndsPreferencesWriter(this.plan, this.trialUsedAt, continuation);
        planEndsPreferencesWriter.preferences = obj;
        return planEndsPreferencesWriter;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object continuation) {
        return ((PlanEndsPreferencesWriter) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows if the block was resumed with a failure, before any key is written.
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        // Each set replaces any earlier value under its key; the plan's fields are boxed into
        // Long.
        mutablePreferences.set(prefKeys.getPLAN_ENDS_FAITH(), new Long(this.plan.faith));
        mutablePreferences.set(prefKeys.getPLAN_ENDS_FITNESS(), new Long(this.plan.fitness));
        mutablePreferences.set(prefKeys.getPLAN_ENDS_CYCLE(), new Long(this.plan.cycle));
        mutablePreferences.set(prefKeys.getPLAN_ENDS_WELLNESS(), new Long(this.plan.wellness));
        mutablePreferences.set(prefKeys.getTRIAL_USED_AT(), new Long(this.trialUsedAt));
        return Unit.INSTANCE;
    }
}
