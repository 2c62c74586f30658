// Names the faith-league mission sync, the weekly league refresh and their neighbours (MissionSyncManager, LeagueStepsSubmitter, LeagueRefresher, LoadLeagueMembers, BatonPassCoroutine, RequestDispatchCoroutine, ProgramRecordSaver) call, pointed at what the app has under other names.
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A group mission this phone syncs steps to, as MissionSyncManager stores it in the "mission_sync"
 * preferences: the league ("g"), the mission's start date ("s"), the name shown for the user ("n")
 * and the shared flag ("sh").
 */
data class MissionRecord(val groupId: String, val state: String, val name: String, val signed: Boolean)

// The record's fields under the names LeagueStepsSubmitter reads.
val MissionRecord.leagueId: String get() = groupId
val MissionRecord.start: String get() = state
val MissionRecord.displayName: String get() = name

/** StepTrustHelper.computeAllowance with the argument names LeagueStepsSubmitter gives it. */
fun StepTrustHelper.Companion.computeAllowance(context: Context, startMillis: Long, missionStart: String, cap: Int, allowIceSeed: Boolean): Long =
    computeAllowance(context, startMillis, missionStart, cap, allowIceSeed)

/** Syncing stops once the start-up check found the app tampered with. */
val DebugFlags.skipSync: Boolean get() = tampered

/** A reward or notice with its highlight given by name (the last argument of the Java constructor marks no defaults). */
fun RewardEvent(points: Int, title: String, description: String, highlighted: Boolean): RewardEvent =
    RewardEvent(points, title, description, highlighted, 0)

/** Turns the share of the baby [id] on or off (ShareSession.setSharing, on the IO dispatcher). */
suspend fun ShareSession.fetchOnIoFlagged(context: Context, id: String, enabled: Boolean) {
    setSharing(context, id, enabled)
}

/** Sets the flag that shows the share row busy. */
fun MutableState<Boolean>.setBabyFlag(busy: Boolean) {
    value = busy
}

/** Logs a failed stream of the view model (e.g. the league members). */
fun AppViewModel.recordError(message: String, error: Throwable) {
    Log.w("AppViewModel", message, error)
}

/** The league members' collector: AppStateCollector's league kind (0). */
typealias LeagueMembersCollector = AppStateCollector

/** The league member document under the name SyncRecordAction writes it by. */
typealias LeagueStats = LeagueMemberDoc

/**
 * Writes the user's steps since the league week's Monday and workouts logged since then to the
 * weekly league's member list (SyncRecordAction), signed while the device is vouched for.
 */
fun AppViewModel.publishLeaderboard() {
    val league = leagueFlow.value
    val uid = uiState.value.firebaseUid
    if (league.leagueId.isBlank() || league.leagueWeek.isBlank() || uid.isBlank()) return
    viewModelScope.launch {
        try {
            val state = uiState.value
            val today = StreakRewards.todayKey()
            val steps = MissionTime.stepsSince(league.leagueWeek, today, StepHistory.merged(MissionSyncManager.getStepHistory(application), state.todaySteps))
            val workouts = state.coachLog.count { it.date >= league.leagueWeek && it.date <= today }
            StepTrustHelper.runGated(application) { signed ->
                SyncRecordAction(application, steps, league.leagueWeek, this@publishLeaderboard, league.leagueId, uid, getDisplayName(), workouts)(signed)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The next refresh publishes again.
        }
    }
}

/** The chance of pregnancy by the day's offset from ovulation (FertilityOdds). */
typealias DayWeights = FertilityOdds

val FertilityOdds.byOffset: Map<Int, Double> get() = byDay
