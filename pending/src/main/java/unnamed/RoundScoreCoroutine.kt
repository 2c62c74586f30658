package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Scores one round of a duel and saves the new scores and round number.
 *
 * In practice duels the points come from [VerseRepository.roundPoints]; otherwise a
 * player gets the correct-answer count plus one speed point when answering no slower
 * than the opponent, so equal times give both players the speed point.
 * After the last round the duel is marked completed with its winner and a rating
 * update is launched.
 */
internal suspend fun scoreRound(
    initialState: DuelDoc,
    isPractice: Boolean,
    viewModel: AppViewModel,
    round: Int,
    totalRounds: Int,
    answers: DuelRoundDoc,
    roomId: String,
    playerKey: String,
) {
    var state = initialState
    if (isPractice) {
        delay(1_800L)
        // Prefer the latest known state of this duel; stop if the round has already moved on
        state = (viewModel.dialogState.value as DuelsState).duel
            ?.takeIf { _ -> (viewModel.dialogState.value as DuelsState).duelId == roomId }
            ?: state
        // If the round already moved on or the duel is no longer active, this round is not scored
        // again; a completed duel on its last round still gets its rating update from the stored
        // scores.
        if (state.currentRound != round || state.status != "ACTIVE") {
            if (state.status == "COMPLETED" && round + 1 >= totalRounds) {
                val s1 = state.player1Score
                val s2 = state.player2Score
                ViewModelUtils.getViewModelScope(viewModel).launch { ratingUpdate(viewModel, state, s1, s2) }
            }
            return
        }
    }
    var gameFinished = false
    val isLastRound = round == totalRounds - 1

    val p1gained = if (isPractice) {
        if (answers.player1Correct > 0)
            VerseRepository.roundPoints(answers.player1AnswerMs, true, isLastRound)
        else VerseRepository.roundPoints(answers.player1AnswerMs, false, isLastRound)
    } else {
        val p1Correct = answers.player1Correct
        // Example: 1200 ms against 1500 ms gives player 1 the speed point only, so with 2 correct
        // player 1 gains 3.
        val p1Speed   = if (answers.player1AnswerMs <= answers.player2AnswerMs) 1 else 0
        p1Correct + p1Speed
    }
    val p2gained = if (isPractice) {
        if (answers.player2Correct > 0)
            VerseRepository.roundPoints(answers.player2AnswerMs, true, isLastRound)
        else VerseRepository.roundPoints(answers.player2AnswerMs, false, isLastRound)
    } else {
        val p2Correct = answers.player2Correct
        val p2Speed   = if (answers.player2AnswerMs <= answers.player1AnswerMs) 1 else 0
        p2Correct + p2Speed
    }
    val player1score = state.player1Score + p1gained
    val player2score = state.player2Score + p2gained
    val nextRound    = round + 1
    // Example: with totalRounds 5, scoring round 4 gives nextRound 5 and ends the duel.
    if (nextRound >= totalRounds) gameFinished = true

    val updates = mutableMapOf<String, Any>(
        "player1Score" to player1score,
        "player2Score" to player2score,
        "currentRound" to nextRound
    )
    if (gameFinished) {
        updates["status"]    = "COMPLETED"
        // Equal final scores name neither player's uid as winner.
        updates["winnerUid"] = when {
            player1score > player2score -> state.player1Uid
            player2score > player1score -> state.player2Uid
            else -> ""
        }
    }

    try {
        viewModel.repository2.updateDuel(roomId, updates)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // A failed write on the final round still launches the rating update with the locally
        // computed scores; any other failure releases playerKey from activePlanIds.
        if (gameFinished) try {
            ViewModelUtils.getViewModelScope(viewModel).launch { ratingUpdate(viewModel, state, player1score, player2score) }
        } catch (e: Exception) { viewModel.activePlanIds.remove(playerKey) }
        else viewModel.activePlanIds.remove(playerKey)
        return
    }
    // Only the final round launches a rating update.
    if (!gameFinished) return
    try {
        ViewModelUtils.getViewModelScope(viewModel).launch {
            ratingUpdate(viewModel, state, player1score, player2score)
        }
    } catch (e: Exception) { viewModel.activePlanIds.remove(playerKey) }
}
