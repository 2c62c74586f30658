/*
 * A suspend lambda that edits DataStore preferences for a given date. If the stored devotional
 * date differs from that date, it records the new date, advances the day counter and adds 20
 * reward points. create copies the date into a fresh instance and keeps the preferences argument
 * in L$0, which invokeSuspend reads.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DevotionalStreakUpdate extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final String $date;

    public DevotionalStreakUpdate(String str, Continuation continuation2) {
        super(2, continuation2);
        this.$date = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DevotionalStreakUpdate) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        DevotionalStreakUpdate devotionalStreakUpdate = new DevotionalStreakUpdate(this.$date, continuation2);
        devotionalStreakUpdate.L$0 = obj;
        return devotionalStreakUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        String str = mutablePreferences.get(prefKeys.getDEVOTIONAL_DATE());
        // A missing stored date is compared as empty text.
        if (str == null) {
            str = "";
        }
        // Repeating the same date changes nothing, so each run of identical dates awards points
        // only once.
        if (!str.equals(this.$date)) {
            mutablePreferences.set(prefKeys.getDEVOTIONAL_DATE(), this.$date);
            Integer num = mutablePreferences.get(prefKeys.getDEVOTIONAL_DAY());
            // A missing day counter is read as 1, so the first update stores 2; a stored 5 becomes
            // 6.
            mutablePreferences.set(prefKeys.getDEVOTIONAL_DAY(), new Integer((num != null ? num.intValue() : 1) + 1));
            StreakRewards.addRewardPoints(mutablePreferences, 20);
        }
        return Unit.INSTANCE;
    }
}
