/*
 * DataStore edit that records which account owns the stored step counts. When the stored owner
 * already equals ownerKey, nothing changes. When a different, non-blank owner was stored, today's
 * best count is merged into the step history and then with the background ledger. The result is
 * saved as uncounted steps, together with at most ten of its day keys, and any restored-steps
 * entry is cleared. The new owner is then written in every case except the unchanged one.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StepsSyncAction extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * MutablePreferences being edited, set by create before invokeSuspend reads it.
     */
    public Object prefs;

    public final String ownerKey;

    public StepsSyncAction(String ownerKey, Continuation completion) {
        super(2, completion);
        this.ownerKey = ownerKey;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        MutablePreferences p = (MutablePreferences) this.prefs;
        ResultKt.throwOnFailure(data);
        String cur = p.get(PrefKeys.INSTANCE.getSTEPS_OWNER());
        // A missing owner is treated as an empty string, so it fails the blank check below and
        // only the new owner gets written.
        if (cur == null) {
            cur = "";
        }
        // The same owner means there is nothing to move, so the preferences are left untouched.
        if (cur.equals(this.ownerKey)) {
            return Unit.INSTANCE;
        }
        if (!StringChecks.isBlank(cur)) {
            String today = StreakRewards.todayKey();
            String raw = p.get(PrefKeys.INSTANCE.getLAST_STEP_DATE());
            if (raw == null) {
                raw = "";
            }
            Integer stored;
            int todaySoFar;
            // Today's counter only counts when LAST_STEP_DATE matches today's key. For example, a
            // last date of yesterday with TODAY_STEPS 5000 gives todaySoFar 0.
            if (raw.equals(today) && (stored = p.get(PrefKeys.INSTANCE.getTODAY_STEPS())) != null) {
                todaySoFar = stored;
            } else {
                todaySoFar = 0;
            }
            String steps = p.get(PrefKeys.INSTANCE.getSTEP_HISTORY());
            if (steps == null) {
                steps = "";
            }
            Map parsed = StreakRewards.parseCountMap(steps);
            Integer recorded = (Integer) parsed.get(today);
            // Keeps the larger of the history entry and the live counter, so merging never lowers
            // a day: recorded 3000 and todaySoFar 4200 give 4200.
            Integer best = Math.max(recorded != null ? recorded : 0, todaySoFar);
            Map merged;
            // The empty case uses an immutable single-entry map. Otherwise a LinkedHashMap copy
            // keeps the parsed day order and overwrites only today's entry.
            if (parsed.isEmpty()) {
                merged = Collections.singletonMap(today, best);
            } else {
                AbstractMap copy = new LinkedHashMap<>(parsed);
                copy.put(today, best);
                merged = copy;
            }
            raw = p.get(PrefKeys.INSTANCE.getBG_STEP_LEDGER());
            if (raw == null) {
                raw = "";
            }
            // History counts are combined with the background ledger parsed from BG_STEP_LEDGER
            // through CounterMaps.mergeCounts.
            LinkedHashMap uncounted = CounterMaps.mergeCounts(merged, StepTracker2.parseStepLedger(raw));
            p.set(PrefKeys.INSTANCE.getUNCOUNTED_STEPS(), StreakRewards.serializeCountMap(uncounted));
            // The day keys of the merged map are sorted, cut to the first ten and joined with "|".
            p.set(PrefKeys.INSTANCE.getOTHER_ACCOUNT_DAYS(),
                    ListUtils.joinToString((Iterable) ListUtils.take(10, ListUtils.sorted((Iterable) uncounted.keySet())), "|", null, null, null, 62));
            p.remove(PrefKeys.INSTANCE.getRESTORED_STEPS());
        }
        // Runs for both a first-time owner and an account switch.
        p.set(PrefKeys.INSTANCE.getSTEPS_OWNER(), this.ownerKey);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh action carrying the same ownerKey, with the preferences object
        // stored in prefs.
        StepsSyncAction action = new StepsSyncAction(this.ownerKey, completion);
        action.prefs = value;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body never suspends, so invoke runs it immediately and returns Unit itself.
        StepsSyncAction action = (StepsSyncAction) this.create((MutablePreferences) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
