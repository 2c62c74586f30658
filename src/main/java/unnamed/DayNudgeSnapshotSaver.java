/*
 * Coroutine body that captures today's nudge-related state from AppState and stores it in
 * SharedPreferences whenever it differs from the saved copy. The state is read from the Compose
 * State on each access, packed into a NudgeSnapshot and compared with the parsed stored string.
 * Nudges are rescheduled from the current time only when the stored date key differs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.State;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DayNudgeSnapshotSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final State state;

    public DayNudgeSnapshotSaver(Continuation continuation, Context context, State state) {
        super(2, continuation);
        this.context = context;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a new instance with the same context and state, so runs share no
        // progress.
        return new DayNudgeSnapshotSaver(continuation, this.context, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not otherwise used; the body starts
        // with Unit as its result.
        return ((DayNudgeSnapshotSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State uiState = this.state;
        // Before onboarding is complete nothing is computed, stored or scheduled.
        if (!((AppState) uiState.getValue()).hasCompletedOnboarding) {
            return Unit.INSTANCE;
        }
        String string = StreakRewards.todayKey();
        int today = SleepInsights.computeTodayAmount((AppState) uiState.getValue());
        NudgeScheduler nudgeScheduler = NudgeScheduler.INSTANCE;
        int i = ((AppState) uiState.getValue()).todaySteps;
        // True when today is 0, or when it is not 0 and isDayOfWeekMatch holds; today = 3 with no
        // match gives false.
        boolean dayMatches = (today != 0 && !SleepInsights.isDayOfWeekMatch((AppState) uiState.getValue())) ? false : true;
        int streak = ((AppState) uiState.getValue()).prayerStreakDays;
        Iterable iterable = (Iterable) ((AppState) uiState.getValue()).prayerDone;
        // True when any prayer entry is marked done.
        boolean z = false;
        // An empty collection skips the scan and leaves z false; any other iterable is walked
        // until the first true entry.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((Boolean) it.next()).booleanValue()) {
                    z = true;
                    break;
                }
            }
        }
        boolean enabled = ((AppState) uiState.getValue()).user.contentMode.isFaith();
        NudgeSnapshot snap = new NudgeSnapshot(string, i, today, dayMatches, streak, z, enabled);
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sp = this.context.getApplicationContext().getSharedPreferences("day_nudges", 0);
        NudgeSnapshot prev = NudgeScheduler.parseSnapshot(sp.getString("snap", null));
        // An unchanged snapshot causes no write and no rescheduling.
        if (!Intrinsics.areEqual(prev, snap)) {
            // Stores the seven values joined by "|" in constructor order, so key, 4200, 3, true,
            // 5, false, true become "<key>|4200|3|true|5|false|true"; this is the string
            // parseSnapshot receives on the next run.
            sp.edit().putString("snap", ListUtils.joinToString((Iterable) CollectionUtils.listOf(new Object[]{string, i, today, dayMatches, streak, z, enabled}), "|", null, null, null, 62)).apply();
            NudgeSnapshot prev2 = prev;
            // A missing previous snapshot compares as null against the key, so the first save and
            // each change of key schedule nudges; other changes under the same key only rewrite
            // the stored string.
            if (!Intrinsics.areEqual(prev2 != null ? prev2.date : null, string)) {
                NudgeScheduler.scheduleNudges(this.context, LocalDateTime.now());
            }
        }
        return Unit.INSTANCE;
    }
}
