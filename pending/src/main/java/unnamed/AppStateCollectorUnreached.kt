// AppStateCollector's kinds that no caller constructs (callers use 3 and 4, and 0 through LeagueMembersCollector, which stays in AppStateCollector; kind 1 only in the unused private modelCollectCoroutine) and whose lines name classes or members no file declares (WalletQuoteState, editState, WeeklyStatRow, BookManager, circlesState, filterState, ...) with handleBatonUpdate, which only kind 2 calls: they can't compile. The companion's kind numbers are repeated here.
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance handles one kind of value, chosen by the kind given at construction, and writes
 * what it receives into the view model's state flows; userUid identifies the signed-in user in
 * comparisons and keys.
 */
class AppStateCollectorUnreached(
    private val viewModel: AppViewModel,
    private val userUid: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts the value to the type its kind expects, so a value of another type fails
     * with ClassCastException. KIND_LEAGUE (0), KIND_PLANS (3) and KIND_CHECKINS (4) have no
     * branch of their own and reach the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            KIND_PARTNERS -> {
                @Suppress("UNCHECKED_CAST")
                val links = value as List<kotlin.Pair<String, PartnerLink2>>
                // The first link in list order whose status is not "REVOKED" wins, so later active
                // links are ignored.
                val partnerLink = links.firstOrNull {
                    it.second.status != "REVOKED"
                }
                // With no active link the whole edit state is replaced by a default
                // WalletQuoteState, not copied.
                if (partnerLink == null) {
                    viewModel.editState.update { WalletQuoteState() }
                } else {
                    val (linkId, link) = partnerLink
                    viewModel.editState.update {
                        it.copy(
                            partnerLinkId = linkId,
                            partnerLink = link,
                            isPartnerConsoleOwner = link.ownerUid == userUid,
                        )
                    }
                    // Runs after the state update, so applyPartnerState sees the new partner link
                    // fields.
                    viewModel.applyPartnerState(linkId)
                }
            }
            KIND_BATONS -> {
                // The cast is nullable; a null document reaches handleBatonUpdate, which returns
                // at once.
                val b = value as FamilyRelayDoc?
                handleBatonUpdate(b)
            }
            KIND_GROUP_CHECKINS -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<HabitCheerDoc>
                viewModel.circlesState.update { state ->
                    state.copy(selectedDateCheckIns = items.filter { it.date == userUid }, groupCheckIns = items)
                }
            }
            KIND_CHIPS -> {
                @Suppress("UNCHECKED_CAST")
                val stats = value as List<kotlin.Pair<String, WeeklyStat>>
                val mvpUid = viewModel.partnerState.value.faithLeague?.mvpUid
                // sortedByDescending is stable, so rows with equal weeklyPoints keep their input
                // order; with a null mvpUid no row is flagged.
                val statRows = stats
                    .map { (uid, stat) -> WeeklyStatRow(uid, stat, uid == userUid, uid == mvpUid) }
                    .sortedByDescending { it.stat.weeklyPoints }
                viewModel.partnerState.update { it.copy(weeklyStats = statRows) }
            }
            else -> {
                // Any other kind carries the duel rounds.
                @Suppress("UNCHECKED_CAST")
                val items = value as List<DuelRoundDoc>
                // The round list is stored before the duel checks, so it is updated even when no
                // score is recorded.
                viewModel.dialogState.update { it.copy(duelRounds = items) }
                viewModel.dialogState.value.duel?.let { duel ->
                    if (duel.status == "ACTIVE") {
                        val activeRound = duel.currentRound
                        // currentRound is a zero-based index; getOrNull yields null when the list
                        // has no round at that index yet.
                        val round = items.getOrNull(activeRound)
                        // Both counts at zero or above mark the round as answered by both players;
                        // a negative count stops here.
                        if (round != null && round.player1Correct >= 0 && round.player2Correct >= 0) {
                            // Key such as "u1:2" for user u1 and round 2; add returns false for a
                            // key already present, which skips the launch.
                            val fired = "$userUid:$activeRound"
                            // Each finished round is handled only once.
                            if (viewModel.activePlanIds.add(fired)) {
                                // Clamps the round count, e.g. 0 becomes 1 and 9 becomes 7.
                                val totalRounds = duel.rounds.coerceIn(1, 7)
                                val isSpecialKind = round.kind in BookManager.specialKinds
                                // Launched in the view model scope, so emit returns without
                                // waiting for the score to be recorded.
                                viewModel.viewModelScope.launch {
                                    viewModel.recordScoreIfNeeded(duel, activeRound, totalRounds, isSpecialKind, round, userUid, fired)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes the baton document to filterState and may reset its streak when the last pass is
     * too old.
     */
    suspend fun handleBatonUpdate(baton: FamilyRelayDoc?) {
        if (baton == null) return
        val uid = viewModel.uiState.value.firebaseUid
        val today = StreakRewards.todayKey()
        val isBatonHolder = (baton.currentHolderUid == uid)
        val prayed = viewModel.uiState.value.prayerDone.any { it }
        val bible = viewModel.uiState.value.bibleReadToday
        val mala = viewModel.uiState.value.todaySteps > 0
        // Momentum counts only for the holder who has prayed at least once, read the Bible today
        // and logged more than zero steps.
        val momentumRequirement = isBatonHolder && prayed && bible && mala
        viewModel.filterState.update { state ->
            state.copy(
                batonDoc = baton,
                isBatonHolder = isBatonHolder,
                hasCompletedMomentum = momentumRequirement,
            )
        }
        // A blank pass date or a pass made today skips the streak check.
        if (baton.lastBatonPassDate.isNotBlank() && baton.lastBatonPassDate != today) {
            val streak = baton.streakDays
            // With a pass on day 1, a today of day 3 gives 2 and resets the streak; a today of day
            // 2 gives 1 and keeps it.
            if (streak > 0 && daysBetween(baton.lastBatonPassDate, today) >= 2) {
                try {
                    // The reset writes only streakDays; any exception is swallowed, so the streak
                    // stays as it was.
                    viewModel.repository2.setFamilyRelay(userUid, mapOf("streakDays" to 0))
                } catch (e: Exception) {
                    // A failed streak reset is ignored.
                }
            }
        }
    }

    private companion object {
        const val KIND_CHECKINS = 4
        const val KIND_PLANS = 3
        const val KIND_BATONS = 2
        const val KIND_PARTNERS = 1
        const val KIND_GROUP_CHECKINS = 5
        const val KIND_LEAGUE = 0
        const val KIND_CHIPS = 6
    }
}
