/*
 * DataStore edit step that withdraws premium status not granted by an admin and reports whether it
 * did so. Each invoke makes a copy through create that shares the same BooleanFlag, keeps the
 * preferences in L$0 and runs the body immediately. Here the flag is only ever set to true, never
 * cleared.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RevokeExpiredPremium extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final BooleanFlag ownerState;

    public RevokeExpiredPremium(BooleanFlag flag, Continuation continuation) {
        super(2, continuation);
        this.ownerState = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RevokeExpiredPremium lambda = new RevokeExpiredPremium(this.ownerState, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RevokeExpiredPremium) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        ResultKt.throwOnFailure(result);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        Boolean isPremium = preferences.get(prefKeys.getIS_PREMIUM());
        // Premium not granted by an admin is dropped and free AI queries are capped at 3.
        if (isPremium != null ? isPremium.booleanValue() : false) {
            Boolean adminGranted = preferences.get(prefKeys.getADMIN_GRANTED_PREMIUM());
            // A missing ADMIN_GRANTED_PREMIUM counts as not granted, so premium is withdrawn.
            if (adminGranted == null || !adminGranted.booleanValue()) {
                preferences.set(prefKeys.getIS_PREMIUM(), Boolean.FALSE);
                preferences.remove(prefKeys.getSUBSCRIPTION_PLAN());
                preferences.remove(prefKeys.getSUBSCRIPTION_TIER());
                Preferences.Key<Integer> freeAiQueries = prefKeys.getFREE_AI_QUERIES();
                Integer freeQueries = preferences.get(prefKeys.getFREE_AI_QUERIES());
                // A stored 5 gives 3, a stored 1 keeps 1, and a missing count gives 3.
                ComposeNodeUpdater.setInt(Math.min(freeQueries != null ? freeQueries.intValue() : 3, 3), preferences, freeAiQueries);
                this.ownerState.value = true;
            }
        }
        return Unit.INSTANCE;
    }
}
