// The step-count engine's entry points (sensor, Health Connect day and today syncs) that run StepCountUpdater on the main preferences, and the step helpers it calls.
@file:JvmName("StepEngine")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys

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

/** The steps a credit may add to a day that holds todaySteps: the day stays within 70,000, the day cap the step code clamps to. */
fun stepDelta(todaySteps: Int, credit: Int): Int = minOf(credit, 70_000 - todaySteps)

/** [date] is one of the days counted under the previous steps owner (OTHER_ACCOUNT_DAYS, StepsSyncAction). */
fun isSessionActiveOn(prefs: MutablePreferences, date: String): Boolean =
    date in prefs[PrefKeys.OTHER_ACCOUNT_DAYS].orEmpty().split("|")

/** Adds [steps] to [date]'s uncounted steps (UNCOUNTED_STEPS), which step totals leave out. */
fun addPendingSteps(prefs: MutablePreferences, date: String, steps: Int) {
    val uncounted = LinkedHashMap(StreakRewardsCalls.parseCounts(prefs[PrefKeys.UNCOUNTED_STEPS].orEmpty()))
    uncounted[date] = (uncounted[date] ?: 0) + steps
    prefs[PrefKeys.UNCOUNTED_STEPS] = StreakRewardsCalls.serializeCounts(uncounted)
}

/** Credits today steps logged by hand; forced, so they also go to UNCOUNTED_STEPS and stay out of shared totals. */
suspend fun AppViewModel.creditHandLoggedSteps(steps: Int) =
    creditSteps(StreakRewards.todayKey(), null, CountTransform(steps, 0), true)
