/*
 * DataStore edit step that credits a perfect day at most once per date. If the stored perfect-day
 * date differs from date, it stores date, adds one to the perfect-day count, adds 50 reward points
 * and sets the shared flag. If the dates match, nothing changes.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PerfectDayUpdater extends SuspendLambda implements TwoArgSuspendFunction {
    public Object value;
    public final String date;
    public final BooleanFlag stats;

    public PerfectDayUpdater(String str, BooleanFlag booleanFlag, Continuation continuation) {
        super(2, continuation);
        this.date = str;
        this.stats = booleanFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps date and stats and holds the preferences to edit in value.
        PerfectDayUpdater updater = new PerfectDayUpdater(this.date, this.stats, continuation);
        updater.value = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the edit at once on a fresh copy bound to the given preferences and returns Unit,
        // without a suspension result.
        PerfectDayUpdater updater = (PerfectDayUpdater) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        ResultKt.throwOnFailure(obj);
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        String str = (String) mutablePreferences.get(prefKeys.getPERFECT_DAY_DATE());
        // A missing stored date is compared as an empty string.
        String str2 = str != null ? str : "";
        String str3 = this.date;
        if (!str2.equals(str3)) {
            mutablePreferences.set(prefKeys.getPERFECT_DAY_DATE(), str3);
            Preferences.Key<Integer> perfect_days = prefKeys.getPERFECT_DAYS();
            Integer num = (Integer) mutablePreferences.get(prefKeys.getPERFECT_DAYS());
            // A missing count counts as 0. A stored date A, a count of 4 and an incoming date B
            // give date B, a count of 5, 50 more points and stats.value set to true.
            mutablePreferences.set(perfect_days, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
            StreakRewards.addRewardPoints(mutablePreferences, 50);
            // Lets the caller see that this edit credited a new day.
            this.stats.value = true;
        }
        return Unit.INSTANCE;
    }
}
