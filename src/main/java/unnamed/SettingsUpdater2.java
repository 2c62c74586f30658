/*
 * Re-schedules an alarm from a stored AlarmSettings when it is invoked with no arguments. Mode 0
 * schedules a copy carrying the stored int (named productId, set from dayOfWeek) in one field. Any
 * other mode toggles that int in the alarm's set of days and schedules only when at least one day
 * is left.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class SettingsUpdater2 implements Function0 {
    public final int mode;
    public final AlarmSettings state;
    public final int productId;
    public final CoroutineScope scope;
    public final Context context;

    /**
     * The dayOfWeek argument is kept as productId, and i chooses the branch in invoke.
     */
    public SettingsUpdater2(AlarmSettings state, int dayOfWeek, CoroutineScope coroutineScope, Context context, int i) {
        this.mode = i;
        this.state = state;
        this.productId = dayOfWeek;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Set set;
        switch (this.mode) {
            case 0:
                // The copy puts productId in the seventh argument, passes mask 63 and schedules it
                // using this callback's context and scope.
                WakeAlarmScreenKt.scheduleAlarm(AlarmSettings.copy(this.state, false, 0, 0, null, null, false, this.productId, 63), this.context, this.scope);
                return Unit.INSTANCE;
            default:
                AlarmSettings alarmSettings = this.state;
                // An empty day set stands for every day of the week.
                if (alarmSettings.days.isEmpty()) {
                    set = ListUtils.toSet(new IntRange(1, 7));
                } else {
                    set = alarmSettings.days;
                }
                Set mutableSet = set;
                Integer num = Integer.valueOf(this.productId);
                // The day is removed when present and added when absent. For example, an empty set
                // becomes 1..7, and day 3 then leaves {1,2,4,5,6,7}.
                LinkedHashSet mutableSet2 = mutableSet.contains(num) ? SetOps.minus(mutableSet, num) : SetOps.plus(mutableSet, num);
                // Removing the only remaining day gives an empty set, so nothing is scheduled;
                // days {5} with productId 5 leaves the alarm unchanged.
                if (!mutableSet2.isEmpty()) {
                    // The copy replaces the days with the toggled set and passes mask 119.
                    AlarmSettings alarmSettingsCopy = AlarmSettings.copy(alarmSettings, false, 0, 0, mutableSet2, null, false, 0, 119);
                    WakeAlarmScreenKt.scheduleAlarm(alarmSettingsCopy, this.context, this.scope);
                }
                return Unit.INSTANCE;
        }
    }
}
