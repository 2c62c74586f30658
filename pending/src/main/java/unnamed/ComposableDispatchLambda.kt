/*
 * Runs one of seven behaviours chosen by caseIndex against the captured AppViewModel, taking three
 * untyped arguments. Cases 0, 2, 3, 5 and the fallback pass a scope, a Composer and an Int on to a
 * composable renderer. Case 1 checks the duel state and submits an answer in viewModelScope, and
 * case 4 passes three strings to submitForm. The arguments are cast without checks, so the caller
 * must supply the types its case expects, or a ClassCastException follows.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.launch

public class ComposableDispatchLambda(
    public val caseIndex: Int,
    public val viewModel: AppViewModel,
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(firstParam: Any?, secondParam: Any?, thirdParam: Any?): Any? {
        // Any caseIndex other than 0 to 5 reaches checkInPrompt, which expects a ColumnScope
        // rather than a LazyItemScope.
        val result = when (caseIndex) {
            0 -> openBibleButton(
                viewModel,
                firstParam as LazyItemScope,
                secondParam as Composer,
                thirdParam as Int,
            )
            // Here the arguments are the round index, the typed answer and the elapsed time in
            // milliseconds.
            1 -> {
                val int = firstParam as Int
                val string = secondParam as String
                val long = thirdParam as Long
                val viewModel = viewModel
                val flow = viewModel.duelState
                val key = flow.value.sessionId
                // An answer is sent only with a non-blank session id, a non-blank user id, a match
                // and a round at that index; if any check fails the answer is dropped and Unit is
                // returned.
                if (!key.isBlank()) {
                    val folderId = viewModel.uiState.value.firebaseUid
                    if (!folderId.isBlank()) {
                        val id = flow.value.match
                        if (id != null) {
                            val youtubeItem = flow.value.rounds.getOrNull(int)
                            if (youtubeItem != null) {
                                // areEqual is true when the current user is player 1 of the match.
                                val areEqual = id.player1Uid == folderId
                                // 1 when the typed word matches the last blanked word, else 0.
                                val msStr = if (string.length > 0 && string == youtubeItem.blankedWords.last()) 1 else 0
                                // A time of 20000 becomes 15000, and -5 becomes 0.
                                val ms = long.coerceIn(0L, 15000L)
                                // The submission runs asynchronously, so invoke returns before it
                                // finishes, and it uses the values read above.
                                viewModel.viewModelScope.launch {
                                    viewModel.submitDuelAnswer(key, int, areEqual, ms, msStr)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            2 -> createGroupSection(
                viewModel,
                firstParam as LazyItemScope,
                secondParam as Composer,
                thirdParam as Int,
            )
            3 -> alertDialogHost(
                viewModel,
                firstParam as LazyItemScope,
                secondParam as Composer,
                thirdParam as Int,
            )
            4 -> {
                viewModel.submitForm(
                    firstParam as String,
                    secondParam as String,
                    thirdParam as String,
                )
                Unit
            }
            5 -> renderFaithOffNotice(
                viewModel,
                firstParam as ColumnScope,
                secondParam as Composer,
                thirdParam as Int,
            )
            else -> checkInPrompt(
                viewModel,
                firstParam as ColumnScope,
                secondParam as Composer,
                thirdParam as Int,
            )
        }
        return result
    }
}
