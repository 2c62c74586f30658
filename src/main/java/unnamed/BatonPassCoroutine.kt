/*
 * Passes a family relay's baton to the next member, updates the streak, logs and saves the pass,
 * then emits a reward.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

suspend fun AppViewModel.passBaton(
    group: FamilyRelayDoc,
    today: String,
    habitId: String,
    holderUid: String,
    holderName: String,
) {
    // Clamped to 1 so mod never gets zero on an empty member list; with 3 members, index 2 wraps
    // to (2+1) mod 3 = 0.
    val memberCount = maxOf(1, group.memberUids.size)
    val nextIndex = (group.currentHolderIndex + 1).mod(memberCount)
    // A first pass or a gap of at most one day extends the streak; a longer gap restarts it at 1.
    val consecutive = if (group.lastBatonPassDate.isBlank()) true
    else StreakRewards.daysBetween(group.lastBatonPassDate, today) <= 1
    val streakDays = if (consecutive) group.streakDays + 1 else 1
    try {
        repository.logBatonEvent(habitId, BatonLogEntryDoc(holderUid, holderName, uiState.value.todaySteps.toLong(), true, System.currentTimeMillis()))
        repository.setFamilyRelay(habitId, mapOf("currentHolderIndex" to nextIndex, "streakDays" to streakDays, "lastBatonPassAt" to System.currentTimeMillis(), "lastBatonPassDate" to today))
        // Highlighted every seventh day, e.g. at streak 7 or 14.
        messages(RewardEvent(15, "Baton passed — Day $streakDays streak!", "🕯️", highlighted = streakDays % 7 == 0))
    } catch (e: Exception) {
        // A failed pass is reported to the user.
        if (e is CancellationException) throw e
        showError("Couldn't pass the baton right now. Check your connection and try again.")
    }
}
