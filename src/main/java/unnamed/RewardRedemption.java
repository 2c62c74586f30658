/*
 * Preferences edit lambda that redeems reward points. When REWARD_POINTS holds at least 150, it
 * subtracts 150 and adds 3 to FREE_AI_QUERIES; otherwise both keys stay as they are. create binds
 * the MutablePreferences receiver to a fresh arity-2 instance. invoke runs create and then
 * invokeSuspend, which rethrows a failed resume result first.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RewardRedemption extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;

    public RewardRedemption(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RewardRedemption redemption = new RewardRedemption(2, continuation);
        redemption.prefs = obj;
        return redemption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardRedemption) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object prefs = this.prefs;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        Integer num = (Integer) mutablePreferences.get(prefKeys.getREWARD_POINTS());
        // A missing key counts as 0 points, which is below the threshold, so nothing changes.
        int points = num == null ? 0 : num.intValue();
        // 150 reward points buy three free AI queries.
        if (points >= 150) {
            mutablePreferences.set(prefKeys.getREWARD_POINTS(), Integer.valueOf(points - 150));
            Preferences.Key<Integer> free_ai_queries = prefKeys.getFREE_AI_QUERIES();
            Integer num2 = (Integer) mutablePreferences.get(prefKeys.getFREE_AI_QUERIES());
            // Example: 320 points and 1 free query become 170 points and 4 queries. Each call
            // redeems at most once, even when 150 or more points remain afterwards, and a missing
            // query count starts from 0.
            ComposeNodeUpdater.setInt((num2 != null ? num2.intValue() : 0) + 3, mutablePreferences, free_ai_queries);
        }
        return Unit.INSTANCE;
    }
}
