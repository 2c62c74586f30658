// The step-count engine's entry points (sensor, Health Connect day and today syncs) that run StepCountUpdater on the main preferences; the step helpers it calls (stepDelta, isSessionActiveOn, addPendingSteps) stand in AppViewModel.
@file:JvmName("StepEngine")

package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/**
 * Credits steps to [date] in one edit of the main preferences (StepCountUpdater): stepCounter turns
 * the stored count of the day into the steps to add. syncedTotal is the Health Connect total the
 * credit came from (null for the phone's step sensor). The cap is the day's suggested steps and
 * holds only while the stored goal is still the state's goal it was worked out from.
 */
private suspend fun AppViewModel.creditSteps(date: String, syncedTotal: Long?, stepCounter: (Any?) -> Any?, force: Boolean) {
    val state = uiState.value
    val result = DisplayNameHolder()
    val updater = StepCountUpdater(date, this, syncedTotal, stepCounter, force, result,
        SleepInsights.computeLimitedAmount(state, date), state.user.stepGoal)
    dataStore.edit { updater.invoke(it) }
    (result.value as? RewardEvent)?.let { showReward(it) }
}

/** Credits today the steps the step sensor counted since its last reading (update: CountTransform). */
suspend fun AppViewModel.applyUpdate(update: (Any?) -> Any?) =
    creditSteps(StreakRewards.todayKey(), null, update, false)

/** Records a past day's Health Connect total; credit gives the steps it adds over the stored count. */
suspend fun AppViewModel.recordStepGoal(date: String, steps: Long, credit: (Any?) -> Any?) =
    creditSteps(date, steps, credit, false)

/** Syncs today's Health Connect total; onSynced gives the steps it adds over the stored count. */
suspend fun AppViewModel.syncStepsValue(steps: Long, onSynced: (Any?) -> Any?) =
    creditSteps(StreakRewards.todayKey(), steps, onSynced, false)

/**
 * A step counter for StepCountUpdater: kind 0, the sensor's credit [count] whatever the day holds.
 * Kind 1 is made only by AppViewModelRefresh, which nothing calls, and is not known.
 */
@Suppress("UNUSED_PARAMETER")
class CountTransform(private val count: Int, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = count
}

/** Credits today steps logged by hand; forced, so they also go to UNCOUNTED_STEPS and stay out of shared totals. */
suspend fun AppViewModel.creditHandLoggedSteps(steps: Int) =
    creditSteps(StreakRewards.todayKey(), null, CountTransform(steps, 0), true)
