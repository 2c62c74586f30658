// JourneysScreen.kt's AnsweredTestimonyDialog(AppState.Prayer?, ...): no file calls it and AppState.Prayer is declared by no file, so it can't compile. Also SignatureScreens.kt's verse-memory reducer and its 17-argument VerseMemoryScreen (below): no file calls them (the route table calls VerseMemoryScreen.kt's VerseMemoryScreen(model, appState)) and they name PracticeQuestion, VerseMemoryEngine, VerseMemoryAsset and screens no file declares.
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ═══════════════════════════════════════════════════════════════════════════════
//  Answered Testimony dialog
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun AnsweredTestimonyDialog(
    target: AppState.Prayer?,
    onDismiss: () -> Unit,
    onSubmit: (AppState.Prayer?, String) -> Unit,
) {
    // A null target draws nothing. Because this return comes before remember, the note is dropped
    // whenever target becomes null, and it starts empty again for the next target.
    if (target == null) return
    // The note is kept only while the dialog is shown. It is trimmed on submit; for example, "
    // Got it \n" becomes "Got it".
    var note by remember { mutableStateOf("") }
    // golden chooses between two wordings and colours for the title, the placeholder and the
    // confirm label.
    val isGolden = target.golden

    // A tap outside, back, or Cancel all call onDismiss; only the confirm button calls onSubmit.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                if (isGolden) "✨ Record this golden moment"
                else "✝️ Tell us how God answered prayer",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = TextPrimary
            )
        },
        text = {
            Column {
                // Shows the target's text in curly quotes, italic and muted, above the prompt.
                Text("“${target.text}”", fontSize = 13.sp, fontStyle = FontStyle.Italic, color = TextMuted, lineHeight = 18.sp)
                Spacer(Modifier.height(12.dp))
                Text("What happened? (optional, but worth keeping)", fontSize = 12.sp, color = TextMuted)
                Spacer(Modifier.height(6.dp))
                // minLines = 2 keeps the field at least two lines tall even when the note is
                // empty.
                OutlinedTextField(
                    value = note,
                    onValueChange = { note = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(if (isGolden) "Got the job offer…" else "Walked every day for a month…", fontSize = 12.sp, color = TextMuted) },
                    minLines = 2,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TextPrimary, unfocusedTextColor = TextPrimary,
                        focusedBorderColor = GreenCheck,
                        unfocusedBorderColor = NeutralOverlay(0.15f)
                    )
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(target, note.trim()) }) {
                // The label and colour follow isGolden: Gold for a golden moment, GreenCheck
                // otherwise.
                Text(
                    if (isGolden) "Record Golden Moment ✨" else "Share Answered Testimony ✝️",
                    fontWeight = FontWeight.Bold,
                    color = if (isGolden) Gold else GreenCheck
                )
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = TextMuted) } },
        containerColor = CardBg,
        shape = RoundedCornerShape(12.dp)
    )
}

// ─── Verse Memory — states & reducer ─────────────────────────────────────────

sealed interface VerseMemoryState {
    /**
     * Idle is the resting state, and BackToIdle returns here from any state.
     */
    data object Idle : VerseMemoryState
    /**
     * Only StartDaily enters Loading, together with the daily fetch effect.
     */
    data object Loading : VerseMemoryState
    /**
     * StartAdHoc always creates this with an empty reference.
     */
    data class AwaitingVerse(val reference: String) : VerseMemoryState
    /**
     * vmReduce enters Practicing with sessionXp, sessionCorrect and sessionTotal all at zero, and
     * copies reference and scriptureText from VerseLoaded.
     */
    data class Practicing(
        val question: PracticeQuestion,
        val sessionXp: Int,
        val sessionCorrect: Int,
        val sessionTotal: Int,
        val reference: String,
        val scriptureText: String,
    ) : VerseMemoryState
    /**
     * Built only from Practicing, copying its three counters. totalXp is set to the session's xp,
     * so a session ending at 30 xp reports a totalXp of 30.
     */
    data class SessionComplete(
        val sessionXp: Int,
        val sessionCorrect: Int,
        val sessionTotal: Int,
        val totalXp: Int,
    ) : VerseMemoryState
    /**
     * Carries the FetchFailed message unchanged.
     */
    data class Error(val message: String) : VerseMemoryState
}

/**
 * Each action maps to exactly one next state in vmReduce, at most with one effect.
 */
sealed interface VerseMemoryAction {
    data object StartAdHoc : VerseMemoryAction
    data object StartDaily : VerseMemoryAction
    data class VerseLoaded(val reference: String, val text: String) : VerseMemoryAction
    /**
     * PracticeComplete changes only a Practicing state; in any other state vmReduce returns the
     * state unchanged.
     */
    data object PracticeComplete : VerseMemoryAction
    data object BackToIdle : VerseMemoryAction
    data class FetchFailed(val message: String) : VerseMemoryAction
}

/**
 * Pairs the next state with at most one effect for the caller to run. effect stays null in every
 * branch except StartDaily and VerseLoaded.
 */
data class VMResult(val state: VerseMemoryState, val effect: VerseMemoryEffect? = null)

// ─── Verse Memory — pure reducer ──────────────────────────────────────────────

fun vmReduce(state: VerseMemoryState, action: VerseMemoryAction): VMResult = when (action) {
    /**
     * The when covers the sealed action type with no else, so adding an action requires a new
     * branch here. Ad-hoc start emits no effect.
     */
    VerseMemoryAction.StartAdHoc -> VMResult(VerseMemoryState.AwaitingVerse(""))
    /**
     * Daily start ignores the current state, moves to Loading, and asks the caller to fetch with
     * the "daily" key.
     */
    VerseMemoryAction.StartDaily -> VMResult(
        state = VerseMemoryState.Loading,
        effect = VerseMemoryEffect.FetchVerse("daily"),
    )
    is VerseMemoryAction.VerseLoaded -> {
        // The session is built first. Its initialQuestion becomes the first question, and the
        // whole session goes back in a SaveSession effect.
        val session = VerseMemoryEngine.removeCorrectQuestions()
        VMResult(
            state = VerseMemoryState.Practicing(
                question = session.initialQuestion,
                sessionXp = 0,
                sessionCorrect = 0,
                sessionTotal = 0,
                reference = action.reference,
                scriptureText = action.text,
            ),
            effect = VerseMemoryEffect.SaveSession(session),
        )
    }
    is VerseMemoryAction.PracticeComplete -> when (state) {
        is VerseMemoryState.Practicing -> VMResult(
            state = VerseMemoryState.SessionComplete(
                sessionXp = state.sessionXp,
                sessionCorrect = state.sessionCorrect,
                sessionTotal = state.sessionTotal,
                totalXp = state.sessionXp,
            ),
        )
        else -> VMResult(state)
    }
    /**
     * BackToIdle ignores the current state, so it also leaves Error, Loading and SessionComplete.
     */
    VerseMemoryAction.BackToIdle -> VMResult(VerseMemoryState.Idle)
    is VerseMemoryAction.FetchFailed -> VMResult(VerseMemoryState.Error(action.message))
}

// ─── Navigation sub-state ─────────────────────────────────────────────────────

private sealed interface VerseMemoryScreen {
    /**
     * Inside this file, VerseMemoryScreen.List, Pick and Detail name this private interface, not
     * the composable of the same name.
     */
    data object List : VerseMemoryScreen
    data object Pick : VerseMemoryScreen
    /**
     * Detail keeps only the id; the collection is resolved against library on every composition.
     */
    data class Detail(val directoryId: String) : VerseMemoryScreen
}

// ─── Verse Memory screen ──────────────────────────────────────────────────────

@Composable
fun VerseMemoryScreen(
    state: VerseMemoryState,
    onStartPractice: () -> Unit,
    onDailyFetched: (reference: String, text: String) -> Unit,
    onFetchFailed: (message: String) -> Unit,
    onAnswerSubmitted: (answer: String) -> Result<List<PracticeQuestion>?>,
    onCardWrong: (eloHit: Int, targetId: String) -> Unit,
    onSessionComplete: () -> Unit,
    onBackToIdle: () -> Unit,
    library: List<VerseMemoryAsset>,
    totalXp: Int,
    onToggleStar: (id: String) -> Unit,
    onPracticeRange: (chapters: List<Pair<String, Int>>, shuffled: Boolean) -> Unit,
    onPracticeSingle: (asset: VerseMemoryAsset, shuffled: Boolean) -> Unit,
    onPracticeStarred: (shuffled: Boolean) -> Unit,
    onPracticeAll: (shuffled: Boolean) -> Unit,
    onDelete: (id: String) -> Unit,
    onRename: (id: String, newName: String) -> Unit,
) {
    // The sub-screen choice survives recomposition and starts at List.
    var subState by remember { mutableStateOf<VerseMemoryScreen>(VerseMemoryScreen.List) }

    // Inner callbacks declared every recomposition so they capture current onPractice* params.
    val onPickRange: (List<Pair<String, Int>>, Boolean) -> Unit = { chapters, shuffled ->
        onPracticeRange(chapters, shuffled)
        subState = VerseMemoryScreen.List
    }
    // Both pick callbacks start practice and then reset subState to List. When the session ends,
    // the screen therefore shows the list rather than the pick screen.
    val onPickSingle: (VerseMemoryAsset, Boolean) -> Unit = { asset, shuffled ->
        onPracticeSingle(asset, shuffled)
        subState = VerseMemoryScreen.List
    }

    // The effect exists only while state is Practicing. Keyed on Unit, it runs once per entry into
    // Practicing, not again for later Practicing values.
    if (state is VerseMemoryState.Practicing) {
        // Preloaded from Pick screen — auto-dispatch VerseLoaded once on entry.
        LaunchedEffect(Unit) {
            // Passes the current reference and text to onDailyFetched.
            onDailyFetched(state.reference, state.scriptureText)
        }
    }

    // Practicing and SessionComplete fill the screen whatever subState holds. Every other state
    // shows the sub-screen chosen by subState.
    when (state) {
        is VerseMemoryState.Practicing -> {
            PracticeScreen(
                state = state,
                onAnswerSubmitted = onAnswerSubmitted,
                onCardWrong = onCardWrong,
                onSessionComplete = onSessionComplete,
                onExit = onBackToIdle,
            )
        }
        is VerseMemoryState.SessionComplete -> {
            // Only the session counters are passed; totalXp is not shown on this screen.
            SessionCompleteScreen(
                sessionXp = state.sessionXp,
                correctCount = state.sessionCorrect,
                totalQuestions = state.sessionTotal,
                onDone = onBackToIdle,
            )
        }
        else -> {
            // Copying subState into sub lets the Detail branch smart-cast and read directoryId.
            when (val sub = subState) {
                is VerseMemoryScreen.List -> VerseMemoryListScreen(
                    library = library,
                    state = state,
                    totalXp = totalXp,
                    onToggleStar = onToggleStar,
                    onPracticeStarred = onPracticeStarred,
                    onPracticeAll = onPracticeAll,
                    onAddVerses = { subState = VerseMemoryScreen.Pick },
                    onSelectCollection = { id -> subState = VerseMemoryScreen.Detail(id) },
                )
                is VerseMemoryScreen.Pick -> VerseMemoryPickScreen(
                    library = library,
                    state = state,
                    onFetchDailyVerse = onStartPractice,
                    onDailyFetched = onDailyFetched,
                    onFetchFailed = onFetchFailed,
                    onPickRange = onPickRange,
                    onPickSingle = onPickSingle,
                    onBack = { subState = VerseMemoryScreen.List },
                )
                is VerseMemoryScreen.Detail -> {
                    val detail = findCollection(sub.directoryId, library)
                    // If the lookup finds nothing, for example after the collection was deleted,
                    // the screen falls back to List.
                    if (detail != null) {
                        // Practising the whole collection reuses onPickSingle with the collection
                        // itself, so it also returns to List afterwards.
                        VerseMemoryDetailScreen(
                            detail = detail,
                            isStarred = detail.starred,
                            onToggleStar = onToggleStar,
                            onPracticeCollection = { shuffled -> onPickSingle(detail, shuffled) },
                            onPracticeSingle = onPickSingle,
                            onDelete = {
                                onDelete(detail.directoryId)
                                subState = VerseMemoryScreen.List
                            },
                            onRename = { newName -> onRename(detail.directoryId, newName) },
                            onBack = { subState = VerseMemoryScreen.List },
                        )
                    } else {
                        // Writing state during composition triggers one more recomposition, which
                        // then shows the list.
                        subState = VerseMemoryScreen.List
                    }
                }
            }
        }
    }
}
