/*
 * A DataStore edit block that spends reward points on a streak shield when the balance is high
 * enough, and otherwise leaves both values unchanged. `create` binds a copy to the
 * `MutablePreferences` being edited, and `invoke` runs it straight away.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RewardPointsRedeemer extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;

    /**
     * The int is the lambda's arity, and `create` always passes 2.
     */
    public RewardPointsRedeemer(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RewardPointsRedeemer rewardPointsRedeemer = new RewardPointsRedeemer(2, continuation);
        rewardPointsRedeemer.preferences = obj;
        return rewardPointsRedeemer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Rethrows a failed resume value before any read.
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        Integer num = (Integer) mutablePreferences.get(prefKeys.getREWARD_POINTS());
        // A missing points value counts as 0, which never meets the threshold.
        int iIntValue = num != null ? num.intValue() : 0;
        // 250 points buy one streak shield, capped at 99 shields.
        if (iIntValue >= 250) {
            mutablePreferences.set(prefKeys.getREWARD_POINTS(), new Integer(iIntValue - 250));
            Preferences.Key<Integer> streak_shields = prefKeys.getSTREAK_SHIELDS();
            Integer num2 = (Integer) mutablePreferences.get(prefKeys.getSTREAK_SHIELDS());
            // A missing shield count starts at 0. For example, 600 points and 3 shields become 350
            // points and 4 shields.
            ComposeNodeUpdater.setInt(Math.min((num2 != null ? num2.intValue() : 0) + 1, 99), mutablePreferences, streak_shields);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardPointsRedeemer) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
