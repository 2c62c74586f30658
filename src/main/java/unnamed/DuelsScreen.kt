// Scripture duels: finding an opponent through the duel queue, the active duel (ActiveDuelFlow) with its three rounds
// of blanked verses, answering a round, and each round's result.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/** Three rounds of three blanks: a verse each from the scripture quotes, its three longest words blanked. */
private fun duelRounds(): ArrayList<DuelRoundDoc> = ArrayList(DateUtil.scriptureQuotes.shuffled().take(3).map { verse ->
    val words = verse.text.split(" ")
    // Word indices are ranked by length with edge punctuation stripped, and sortedByDescending is
    // stable, so ties keep verse order. For "For God so loved the world" the lengths are 3, 3, 2,
    // 5, 3, 5, which picks loved, world, then For. A verse of fewer than three words has all its
    // words blanked.
    val blanked = words.withIndex().sortedByDescending { it.value.trim(',', '.', ';', ':', '?', '!').length }.take(3).map { it.index }.toSet()
    // blankedWords keeps verse order, not length order, so the first answer matches the first
    // ____. The prompt blanks the whole word, punctuation included, and ends with a dash and the
    // reference.
    DuelRoundDoc(
        verseId = verse.reference,
        blankedWords = words.filterIndexed { i, _ -> i in blanked }.map { it.trim(',', '.', ';', ':', '?', '!') },
        prompt = words.mapIndexed { i, w -> if (i in blanked) "____" else w }.joinToString(" ") + " \u2014 " + verse.reference,
    )
})

/** One round's line: its verse and how each player did. */
@Composable
private fun DuelRoundRow(index: Int, round: DuelRoundDoc, meFirst: Boolean) {
    // A negative count means that player has not answered the round yet, and it shows as a dash.
    // Otherwise it is out of three blanks.
    val mine = if (meFirst) round.player1Correct else round.player2Correct
    val theirs = if (meFirst) round.player2Correct else round.player1Correct
    Text(
        "Round ${index + 1} \u00B7 ${round.verseId}: you ${if (mine < 0) "\u2013" else "$mine/3"}, them ${if (theirs < 0) "\u2013" else "$theirs/3"}",
        color = textSecondary, fontSize = 13.sp,
    )
}

/**
 * The active duel: its rounds' results, and the first round the user has not answered, with its blanks to fill; once
 * both have answered every round, a win or a tie can be shared as a card.
 */
@Composable
private fun ActiveDuel(viewModel: AppViewModel, uid: String, duelId: String, duel: DuelDoc, rating: Int) {
    val scope = rememberCoroutineScope()
    val meFirst = duel.player1Uid == uid
    // Rounds come as (document id, round) pairs and are ordered by the id read as a number, so
    // "10" follows "2". An id that is not a number sorts as 0.
    val rounds = rememberQueryDocs(
        remember(duelId) { FirebaseFirestore.getInstance().collection("duels").document(duelId).collection("rounds") },
        DuelRoundDoc::class.java,
    ).sortedBy { it.first.toIntOrNull() ?: 0 }
    val opponent = (if (meFirst) duel.player2Name else duel.player1Name).ifBlank { "Opponent" }
    TogetherSection("vs $opponent") {
        rounds.forEachIndexed { i, (_, round) -> DuelRoundRow(i, round, meFirst) }
        // This is the first round this user has not answered. It is -1 once every round has an
        // answer, which leads to the waiting or result branches.
        val next = rounds.indexOfFirst { (if (meFirst) it.second.player1Correct else it.second.player2Correct) < 0 }
        if (next >= 0) {
            val round = rounds[next].second
            // Remembered per round, so the time sent with the answer runs from when this round
            // first appeared here, not from the start of the duel.
            val started = remember(next) { System.currentTimeMillis() }
            Text(round.prompt, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // One text field per blanked word. The fields are cleared when the next round comes
            // up, because the state is keyed on the round index.
            val answers = remember(next) { round.blankedWords.map { mutableStateOf("") } }
            answers.forEachIndexed { i, answer ->
                OutlinedTextField(answer.value, { answer.value = it }, Modifier.fillMaxWidth(), label = { Text("Blank ${i + 1}") }, singleLine = true)
            }
            // Answers pair with blanks by position. Both sides are trimmed, the answer also loses
            // edge punctuation, and case is ignored, so " World. " counts for world.
            Button(onClick = {
                val correct = round.blankedWords.zip(answers.map { it.value }).count { (expected, given) ->
                    expected.trim().equals(given.trim().trim(',', '.', ';', ':', '?', '!'), ignoreCase = true)
                }
                scope.launch { viewModel.repository.recordRoundAnswer(duelId, next, meFirst, System.currentTimeMillis() - started, correct) }
            }) { Text("Submit") }
        } else if (rounds.isNotEmpty() && rounds.any { (if (meFirst) it.second.player2Correct else it.second.player1Correct) < 0 }) {
            // Reached when this user has answered every round but the opponent still has at least
            // one negative count.
            Text("Waiting for $opponent\u2026", color = textMuted, fontSize = 13.sp)
        } else if (rounds.isNotEmpty()) {
            // Both players have answered every round by this point, so no negative count enters
            // the totals. For example, 2, 3 and 1 give 6.
            val mine = rounds.sumOf { if (meFirst) it.second.player1Correct else it.second.player2Correct }
            val theirs = rounds.sumOf { if (meFirst) it.second.player2Correct else it.second.player1Correct }
            var sharing by remember(duelId) { mutableStateOf(false) }
            // Only a win or a tie offers sharing. A loss shows just the round rows above.
            if (mine >= theirs) TextButton(onClick = { sharing = true }) { Text(if (mine == theirs) "Share the tie" else "Share my win") }
            if (sharing) DuelShareDialog(DuelShare(viewModel.displayName, mine, theirs, rating, 0, mine == theirs)) { sharing = false }
        }
    }
}

/** Scripture duels (duels): the rating, Find an opponent through the duel queue, and the active duel. */
@Composable
fun DuelsScreen(viewModel: AppViewModel, state: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val uid = state.firebaseUid.orEmpty()
    // With no signed-in uid the state stays null and the search button below is disabled.
    // Otherwise each duel that ActiveDuelFlow emits replaces the one shown.
    val active by produceState<Pair<String, DuelDoc>?>(null, uid) {
        if (uid.isEmpty()) return@produceState
        callbackFlow { with(ActiveDuelFlow(viewModel.repository, uid)) { emitActiveDuels() } }.collect { value = it }
    }
    var searching by remember { mutableStateOf(false) }
    // While searching: a duel another player made with this user's queue entry opens; otherwise the first other
    // player waiting in the queue is taken, the duel made, and their entry told of it.
    LaunchedEffect(searching) {
        // The effect restarts whenever searching changes, and the loop ends after the pass in
        // which searching becomes false.
        while (searching) {
            val db = FirebaseFirestore.getInstance()
            // A failed read counts as no entry, and a failed queue load counts as no waiting
            // player, so a network error just leads to another pass.
            val mine = runCatching { db.collection("duelQueue").document(uid).get().await().toObject(DuelQueueDoc::class.java) }.getOrNull()
            val other = runCatching { viewModel.repository.loadQueuedDuels(uid) }.getOrDefault(emptyList()).firstOrNull { it.duelId.isBlank() }
            // Another player has matched this user, so leave the queue and stop. The duel itself
            // reaches the screen through active.
            if (mine != null && mine.duelId.isNotBlank()) {
                viewModel.repository.removeFromDuelQueue(uid); searching = false
            } else if (other != null) {
                // The player who finds the match becomes player 1, and the waiting player becomes
                // player 2.
                val duel = DuelDoc(uid, viewModel.displayName, other.uid, other.displayName, createdAt = System.currentTimeMillis())
                val duelId = viewModel.repository.saveDuel(duel, duelRounds())
                // Writing duelId into the other player's entry means that player's search loop,
                // reading its own entry, takes the matched branch above.
                db.collection("duelQueue").document(other.uid).update(mapOf("duelId" to duelId, "matchedUid" to uid)).await()
                viewModel.repository.removeFromDuelQueue(uid); searching = false
            } else {
                // Nobody to pair with yet, so poll again after two seconds.
                delay(2000)
            }
        }
    }
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        TogetherHeader("\u2694\uFE0F SCRIPTURE DUELS", "Scripture Duels", "Head-to-head verse recall", onBack)
        Text("Your rating: ${state.duelRating}", Modifier.padding(horizontal = 20.dp), color = textSecondary, fontSize = 14.sp)
        val current = active
        if (current != null) {
            ActiveDuel(viewModel, uid, current.first, current.second, state.duelRating)
        } else if (searching) {
            TogetherSection("Looking for an opponent\u2026") {
                // Cancel stops the polling loop at once and removes this user's queue entry in the
                // background.
                TextButton(onClick = { searching = false; scope.launch { viewModel.repository.removeFromDuelQueue(uid) } }) { Text("Cancel") }
            }
        } else {
            Button(onClick = {
                scope.launch {
                    // The queue entry is written before searching turns on, so the loop's first
                    // read can find it and other players can already match it.
                    viewModel.repository.enterDuelQueue(DuelQueueDoc(uid, viewModel.displayName, state.duelRating, System.currentTimeMillis()))
                    searching = true
                    withContext(Dispatchers.IO) { DuelSeekingPoster().post() }
                }
            }, Modifier.padding(horizontal = 20.dp), enabled = uid.isNotEmpty()) { Text("Find an opponent") }
        }
    }
}
