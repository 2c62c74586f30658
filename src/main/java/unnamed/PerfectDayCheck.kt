package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

/** Awards a bonus if this completion tops up the last incomplete goal for today. */
private suspend fun perfectDayCheck(vm: AppViewModel, key: String) {
    val wasLast = BooleanFlag()
    // The flag is set inside the edit transaction; the award is made only after it commits.
    vm.dataStore.edit { perfectDayUpdate(it, key, wasLast) }
    if (wasLast.value) vm.award(RewardEvent(50, "Perfect Day! Every goal complete", "\uD83C\uDF1F", true, 1))
}

/** Counts today as a perfect day in the preferences once (PerfectDayUpdater); flag tells whether it was new. */
@Suppress("UNCHECKED_CAST")
private suspend fun perfectDayUpdate(prefs: MutablePreferences, key: String, flag: BooleanFlag) =
    (PerfectDayUpdater(key, flag, null) as suspend (MutablePreferences) -> Any?)(prefs)

/** The perfect-day award for the day key, for AppViewModel.checkPerfectDay. */
internal suspend fun awardPerfectDay(vm: AppViewModel, key: String) = perfectDayCheck(vm, key)
