/*
 * Dispatches a two-argument callback by kind to one view-model action, casting both arguments to
 * the types that kind expects; a wrong type throws ClassCastException. Kinds 0 and 1 and the
 * default kind launch coroutines on viewModelScope. Kind 2 calls createCircle directly, and kinds
 * 3 and 4 recompose a screen with a Composer and an int. Every branch except 3 and 4 returns Unit.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ViewModelActionHandler(
    val kind: Int,
    val viewModel: AppViewModel,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val index = first as Int
                @Suppress("UNCHECKED_CAST")
                val answers = second as List<String>
                val duelStateFlow: MutableStateFlow<DuelUiState> = viewModel.duelState
                val duelId = duelStateFlow.value.duelId
                // Each guard must pass before anything is submitted: a non-blank duel id, a
                // non-blank uid, a loaded room, and a round at the given index. Otherwise the
                // branch just returns Unit.
                if (!duelId.isBlank()) {
                    val firebaseUid = viewModel.uiState.value.firebaseUid
                    if (!firebaseUid.isBlank()) {
                        val room = duelStateFlow.value.room
                        if (room != null) {
                            val round = duelStateFlow.value.rounds.getOrNull(index)
                            if (round != null) {
                                // Any uid other than player1's, whether player2 or not in the room
                                // at all, gives false.
                                val isPlayer1 = room.player1Uid == firebaseUid
                                // Counts answers that match their blanked word, ignoring case and punctuation marks
                                val correctCount = round.blankedWords.zip(answers).count { (expected, given) ->
                                    expected.trim().equals(
                                        given.trim().trim(',', '.', ';', ':', '?', '!'),
                                        ignoreCase = true,
                                    )
                                }
                                // In the count above, blanked words [Sun, moon] with answers ["
                                // sun. ", "Moon!"] score 2. Zip stops at the shorter list, so
                                // extra answers are ignored and missing ones are simply not
                                // counted.
                                val currentTimeMillis = System.currentTimeMillis()
                                viewModel.viewModelScope.launch(
                                    block = SubmitDuelAnswersCoroutine(
                                        viewModel,
                                        duelId,
                                        index,
                                        isPlayer1,
                                        currentTimeMillis,
                                        correctCount,
                                    ),
                                )
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {
                val id = first as String
                // The text is trimmed and cut to 60 characters before the blank check, so
                // whitespace-only input launches nothing.
                val text = (second as String).trim().take(60)
                if (!text.isBlank()) {
                    viewModel.viewModelScope.launch(block = SaveShortTextCoroutine(viewModel, id, text))
                }
                Unit
            }
            2 -> {
                viewModel.createCircle("habitCircle", first as String, second as String)
                Unit
            }
            3 -> recomposeCircleScreen(viewModel, first as Composer, second as Int)
            4 -> recomposeDuelScreen(viewModel, first as Composer, second as Int)
            else -> {
                val rewardIndex = first as Int
                val amount = second as Int
                // The day key is taken when the callback runs and passed into the coroutine.
                val today = StreakRewards.todayKey()
                viewModel.viewModelScope.launch(
                    block = ClaimStreakRewardCoroutine(rewardIndex, amount, viewModel, today),
                )
                Unit
            }
        }
    }
}
