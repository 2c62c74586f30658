/*
 * Preference update that credits newly counted steps for one date and returns the reward points
 * earned. It reads today's stored count and asks the step counter and view model for a delta. If
 * the delta is positive, it records pending steps, today's and lifetime totals, the last step date
 * and the per-date history. It then claims journey rewards and, once per date, a walk-goal streak.
 * Any RewardEvent produced is handed back through the result holder.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class StepCountUpdater implements Function1 {
    public final String $date;
    public final DisplayNameHolder $result;
    public final Long $sessionId;
    public final Function1 $stepCounter;
    public final AppViewModel $viewModel;
    public final boolean $forceUpdate;
    public final int $cap;
    public final int $defaultGoal;

    public StepCountUpdater(String date, AppViewModel viewModel, Long sessionId, Function1 stepCounter, boolean forceUpdate, DisplayNameHolder result, int cap, int defaultGoal) {
        this.$date = date;
        this.$viewModel = viewModel;
        this.$sessionId = sessionId;
        this.$stepCounter = stepCounter;
        this.$forceUpdate = forceUpdate;
        this.$result = result;
        this.$cap = cap;
        this.$defaultGoal = defaultGoal;
    }

    @Override
    public final Object invoke(Object p0) {
        MutablePreferences mutablePreferences = (MutablePreferences) p0;
        PrefKeys keys = PrefKeys.INSTANCE;
        String lastStepDate = mutablePreferences.get(keys.getLAST_STEP_DATE());
        if (lastStepDate == null) {
            lastStepDate = "";
        }
        // A stored TODAY_STEPS value only counts when LAST_STEP_DATE equals the date; on a new day
        // the count restarts from 0.
        Integer storedToday = lastStepDate.equals(this.$date) ? mutablePreferences.get(keys.getTODAY_STEPS()) : null;
        int todaySteps = storedToday != null ? storedToday : 0;
        int delta = this.$viewModel.stepDelta(todaySteps, ((Number) this.$stepCounter.invoke(todaySteps)).intValue());
        // A delta that is not positive means nothing is written and 0 points are returned.
        if (delta <= 0) {
            return 0;
        }
        // Pending steps are added only when forced, or when a session id exists and a session is
        // active on that date.
        if (this.$forceUpdate || (this.$sessionId != null && AppViewModel.isSessionActiveOn(mutablePreferences, this.$date))) {
            AppViewModel.addPendingSteps(mutablePreferences, this.$date, delta);
        }
        int newToday = todaySteps + delta;
        mutablePreferences.set(keys.getTODAY_STEPS(), newToday);
        Preferences.Key<Long> key = keys.getTOTAL_STEPS();
        Long storedTotal = mutablePreferences.get(keys.getTOTAL_STEPS());
        // A missing total counts as 0, so a first run with delta 250 stores 250.
        mutablePreferences.set(key, (storedTotal != null ? storedTotal.longValue() : 0L) + delta);
        mutablePreferences.set(keys.getLAST_STEP_DATE(), this.$date);
        String stepHistory = mutablePreferences.get(keys.getSTEP_HISTORY());
        if (stepHistory == null) {
            stepHistory = "";
        }
        Map history = StreakRewards.parseCountMap(stepHistory);
        Map updatedHistoryMap;
        // The singleton map cannot be modified, so the non-empty case copies into a LinkedHashMap.
        // That keeps insertion order and replaces any existing entry for the date.
        if (history.isEmpty()) {
            updatedHistoryMap = Collections.singletonMap(this.$date, newToday);
        } else {
            Map copy = new LinkedHashMap<>(history);
            copy.put(this.$date, newToday);
            updatedHistoryMap = copy;
        }
        mutablePreferences.set(keys.getSTEP_HISTORY(), StreakRewards.serializeCountMap(updatedHistoryMap));
        kotlin.Pair journeyReward = StreakRewards.claimJourneyReward(mutablePreferences, delta);
        int journeyPoints = ((Number) journeyReward.getFirst()).intValue();
        RewardEvent rewardEvent = (RewardEvent) journeyReward.getSecond();
        if (rewardEvent != null) {
            this.$result.value = rewardEvent;
        }
        Integer storedGoal = mutablePreferences.get(keys.getSTEP_GOAL());
        int goal = storedGoal != null ? storedGoal : 8000;
        // The cap applies only when it is positive and the goal is still the default. With goal
        // 8000, default 8000 and cap 6000, the target is 6000; a custom goal of 10000 stays 10000.
        int target = (this.$cap <= 0 || this.$defaultGoal != goal) ? goal : Math.min(this.$cap, goal);
        int totalSteps = journeyPoints;
        if (!StreakRewards.getSkipDays(mutablePreferences).contains(this.$date) && newToday >= target) {
            String lastWalkGoalDate = mutablePreferences.get(keys.getLAST_WALK_GOAL_DATE());
            if (lastWalkGoalDate == null) {
                lastWalkGoalDate = "";
            }
            // Skipped dates never earn the streak, and a date already stored as
            // LAST_WALK_GOAL_DATE is not credited again.
            if (!lastWalkGoalDate.equals(this.$date)) {
                kotlin.Pair walkStreak = StreakRewards.updateWalkStreak(mutablePreferences, this.$date);
                int streakPoints = ((Number) walkStreak.getFirst()).intValue();
                RewardEvent streakEvent = (RewardEvent) walkStreak.getSecond();
                if (streakEvent != null) {
                    // A streak event replaces any journey event set above, so only one event is
                    // reported.
                    this.$result.value = streakEvent;
                }
                totalSteps = streakPoints + journeyPoints;
            }
        }
        return totalSteps;
    }
}
