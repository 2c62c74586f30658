/*
 * Pairs this user with an opponent by polling a shared queue, and once both sides are ready it
 * builds the question set and creates the duel. Each pass fetches the queue and first checks
 * whether the current candidate already created a duel naming us. It then drops a candidate that
 * left, stalled or is cooling down, picks a new one if needed, mirrors the pairing into
 * viewModel.dialogState and rewrites our own queue entry. The candidate uid, the ready flag and
 * per-uid cooldown expiries live on the view model (activeCode, initialized, cooldowns), so code
 * outside this loop shares them. Only the side with the lower uid creates the duel; the other side
 * waits for the creator's entry to show matchedUid and a duelId.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * correctCount is compared with queue ratings and published as our rating; incorrectCount is only
 * copied into our queue entry.
 */
class DuelMatchmaker(
    private val viewModel: AppViewModel,
    private val baseUid: String,
    private val mode: DuelMode2,
    private val roomId: String,
    private val correctCount: Int,
    private val incorrectCount: String
) {
    /**
     * Loops until dialogState.searching turns false or a duel is joined or created. Repository
     * failures are caught and ignored, so the next pass simply retries.
     */
    suspend fun matchmake() {
        // When the current candidate was picked, and when that candidate first paired back with us.
        var candidateSince = 0L
        // Zero means the candidate has not yet paired back; it stays at the first pairing time
        // until the candidate is dropped.
        var pairedSince = 0L

        while (true) {
            if (!viewModel.dialogState.value.searching) return
            val now = System.currentTimeMillis()

            // A failed fetch skips all matching for this pass but still refreshes our own entry
            // below.
            val queue: List<StreamData>? = try {
                viewModel.repository.fetchQueue(baseUid)
            } catch (e: Exception) {
                null
            }

            if (queue != null) {
                // The candidate may already have created a duel for us.
                val matched = queue.firstOrNull {
                    // A duelId starting with "~" only carries a mode (see the fallback further
                    // down), so it is not treated as a created duel.
                    it.matchedUid == baseUid && !it.duelId.isBlank() && !it.duelId.startsWith("~") &&
                        it.uid == viewModel.activeCode
                }
                // Requiring initialized means we join only after having accepted the pairing
                // ourselves.
                if (matched != null && viewModel.initialized) {
                    val duel = try {
                        viewModel.repository.fetchDuel(matched.duelId)
                    } catch (e: Exception) {
                        null
                    }
                    // A failed fetch or a non-ACTIVE duel falls through, and the rest of the pass
                    // runs as if nothing was found.
                    if (duel != null && duel.status == "ACTIVE") {
                        try {
                            // Because searching becomes false, the check before the upsert
                            // returns, so our entry is not written back after leaving.
                            viewModel.repository.leaveQueue(baseUid)
                        } catch (e: Exception) {
                        }
                        viewModel.dialogState.update {
                            it.copy(searching = false, duelId = matched.duelId, duel = duel)
                        }
                        viewModel.relaunchRestore(matched.duelId)
                        return
                    }
                }

                var mine = queue.firstOrNull { it.uid == viewModel.activeCode }
                if (!viewModel.activeCode.isBlank()) {
                    val pairedWithMe = mine?.pairedUid == baseUid
                    // The candidate counts as gone when its entry is missing or it has paired with
                    // someone other than us.
                    val opponentGone = !(mine != null && (mine.pairedUid.isBlank() || mine.pairedUid == baseUid))
                    // For example, a candidate picked at 10000 that has not paired back by 19500
                    // is stale, since 9500 exceeds 9000. With candidateSince still 0, an unpaired
                    // candidate is stale on the first pass.
                    val candidateStale = !pairedWithMe && now - candidateSince > 9000L
                    val startTimedOut = pairedWithMe && pairedSince > 0L && now - pairedSince > 90000L
                    val coolingDown = (viewModel.cooldowns[viewModel.activeCode] ?: 0L) > now
                    if (opponentGone || candidateStale || startTimedOut || coolingDown) {
                        val wasPaired = viewModel.dialogState.value.paired
                        val opponentName = viewModel.dialogState.value.opponentName
                        // The dropped uid is blocked for 15 s (60 s if it was already cooling
                        // down), e.g. dropped at 100000 it stays ineligible until 115000.
                        viewModel.cooldowns[viewModel.activeCode] = (if (coolingDown) 60000 else 15000) + now
                        viewModel.activeCode = ""
                        viewModel.initialized = false
                        // The message appears only if a pairing had been shown; a drop caused by
                        // an active cooldown stays silent.
                        if (wasPaired && !coolingDown) {
                            viewModel.dialogState.update {
                                it.copy(
                                    statusMessage = if (startTimedOut) {
                                        "No one tapped Start, so we're looking again."
                                    } else {
                                        "${if (opponentName.isBlank()) "Your opponent" else opponentName} left. Looking for someone else\u2026"
                                    }
                                )
                            }
                        }
                        pairedSince = 0L
                        // Clearing mine keeps the dropped candidate from being reused as the
                        // opponent in this pass.
                        mine = null
                    }
                }

                var pick: StreamData?
                if (viewModel.activeCode.isBlank()) {
                    // Open entries of the same mode whose cooldown has run out.
                    val eligible = queue.filter { entry ->
                        if (!entry.duelId.isBlank() && !entry.duelId.startsWith("~")) return@filter false
                        var entryMode = entry.mode
                        if (entryMode.isBlank()) {
                            // Entries without a mode take it from a "~"-prefixed duelId, else
                            // default to "blanks".
                            entryMode = if (entry.duelId.startsWith("~")) entry.duelId.drop(1) else "blanks"
                        }
                        entryMode == mode.key && (viewModel.cooldowns[entry.uid] ?: 0L) <= now
                    }
                    // Entries that have already chosen us win first, lowest uid breaking ties.
                    pick = eligible.filter { it.pairedUid == baseUid }.minByOrNull { it.uid }
                    if (pick == null) {
                        // The strict baseUid < uid test excludes our own entry and lets only the
                        // lower uid make the first pick. Among those, the rating nearest
                        // correctCount wins: with 1200, ratings 1150 and 1300 give distances 50
                        // and 100, so 1150 is picked.
                        pick = eligible.filter { it.pairedUid.isBlank() && baseUid < it.uid }
                            .minWithOrNull(compareBy<StreamData>({ abs(it.rating - correctCount) }, { it.uid }))
                    }
                    if (pick != null) {
                        viewModel.activeCode = pick.uid
                        candidateSince = now
                    } else {
                        // With activeCode blank, mine was looked up by a blank uid, so this
                        // normally leaves pick empty.
                        pick = mine
                    }
                } else {
                    pick = mine
                }
                val opponent = pick

                // We are paired only when the opponent's own entry names us.
                val paired = opponent != null && opponent.pairedUid == baseUid
                if (paired && pairedSince == 0L) {
                    pairedSince = now
                }
                if (!paired) {
                    // Losing the pairing also withdraws our acceptance, so the ready flag we
                    // publish resets.
                    viewModel.initialized = false
                }
                // accepted reflects our own initialized flag, while opponentReady comes from the
                // opponent's published entry.
                viewModel.dialogState.update { state ->
                    state.copy(
                        paired = paired,
                        opponentName = if (paired) opponent?.displayName ?: "" else "",
                        opponentRating = if (paired && opponent != null) opponent.rating else 0,
                        accepted = paired && viewModel.initialized,
                        opponentReady = paired && opponent != null && opponent.ready,
                        statusMessage = if (paired) "" else state.statusMessage
                    )
                }

                // Both sides are ready; the lower uid creates the duel.
                if (opponent != null && paired && viewModel.initialized && opponent.ready && baseUid < opponent.uid) {
                    val verses = QuestionBank.verses(viewModel.app)
                    // v comes from the opponent's entry; only entries at version 2 or above get
                    // questions from the local verse list.
                    val newFormat = opponent.v >= 2
                    val count = mode.questionCount
                    val questions: List<DuelQuestion>
                    if (mode == DuelMode2.BLANKS) {
                        // The local list is used only with at least 20 verses; otherwise
                        // non-excluded catalog verses are used.
                        val sources = if (newFormat && verses.size >= 20) {
                            verses.map { it.id to it.text }
                        } else {
                            VerseCatalog.verses.filter { !it.excluded }.map { it.id to it.text }
                        }
                        questions = sources.shuffled().take(count).map { (id, text) ->
                            val words = text.split(" ")
                            // Only words longer than three letters after stripping punctuation can
                            // become blanks.
                            var indices: List<Int> = words.indices.filter {
                                words[it].trim(*",.;:'\"?!\u2019\u2018".toCharArray()).length > 3
                            }
                            // In "In the beginning God created", only indices 2 and 4 qualify, so
                            // all five indices are used instead.
                            if (indices.size < 3) {
                                indices = words.indices.toList()
                            }
                            // Three positions are chosen and sorted so the blanks follow reading
                            // order; a text of fewer than three words yields fewer blanks.
                            val blanks = indices.shuffled().take(3).sorted().map {
                                words[it].trim(*",.;:'\"?!\u2019\u2018".toCharArray())
                            }
                            DuelQuestion(id, blanks)
                        }
                    } else {
                        val types: List<String> = when (mode) {
                            DuelMode2.MIXED -> {
                                // Every type appears once in random order before one repeat, so
                                // with count above the type count plus one, fewer questions come
                                // out.
                                val all = QuestionBank.questionTypes
                                (all.shuffled() + all.random()).take(count)
                            }
                            else -> List(count) { mode.key }
                        }
                        // These sets are shared across all questions of one duel to avoid
                        // repeating a verse or quiz item.
                        val usedIds = LinkedHashSet<String>()
                        val usedQuiz = LinkedHashSet<String>()
                        questions = types.map { type ->
                            if ((type == "where" || type == "finish") && verses.size < 8) {
                                QuestionBank.quizQuestion(usedQuiz)
                            } else if (type == "where") {
                                val unused = verses.filter { it.id !in usedIds }
                                val verse = (if (unused.isEmpty()) verses else unused).random()
                                usedIds.add(verse.id)
                                // The book is the reference before its last space, so "1 John
                                // 3:16" gives "1 John".
                                val book = verse.reference.substringBeforeLast(' ')
                                val sameBook = verses.filter {
                                    it.id != verse.id && it.reference.substringBeforeLast(' ') == book
                                }.shuffled().take(1)
                                // Excluding the same-book pick keeps it from appearing twice among
                                // the three distractors.
                                val others = verses.filter { it.id != verse.id && !sameBook.contains(it) }
                                val options = (sameBook + others.shuffled()).take(3).map { it.id }
                                QuestionBank.question("where", verse.id, "", verse.id, (options + verse.id).shuffled())
                            } else if (type == "finish") {
                                // A verse is finishable when its text, and its altText if present,
                                // both split into a non-blank second part.
                                val finishable = verses.filter {
                                    !QuestionBank.splitText(it.text).second.isBlank() &&
                                        (it.altText.isBlank() || !QuestionBank.splitText(it.altText).second.isBlank())
                                }
                                val pool = if (finishable.isEmpty()) verses else finishable
                                val unused = pool.filter { it.id !in usedIds }
                                val verse = (if (unused.isEmpty()) pool else unused).random()
                                usedIds.add(verse.id)
                                val options = pool.filter { it.id != verse.id }.shuffled().take(3).map { it.id }
                                QuestionBank.question("finish", verse.id, "", verse.id, (options + verse.id).shuffled())
                            } else if (type == "quiz") {
                                QuestionBank.quizQuestion(usedQuiz)
                            } else {
                                // The first 39 books are the Old Testament.
                                val books = QuestionBank.books
                                // Four book question forms are chosen with equal chance.
                                when ((0..3).random()) {
                                    0 -> {
                                        // Shuffled indices are distinct, so the four options never
                                        // repeat and min or max gives the single correct answer.
                                        val picks = books.indices.shuffled().take(4)
                                        QuestionBank.question(
                                            "books", "", "Which of these books comes first in the Bible?",
                                            books[picks.min()], picks.map { books[it] }
                                        )
                                    }
                                    1 -> {
                                        val picks = books.indices.shuffled().take(4)
                                        QuestionBank.question(
                                            "books", "", "Which of these books comes last in the Bible?",
                                            books[picks.max()], picks.map { books[it] }
                                        )
                                    }
                                    2 -> {
                                        // One New Testament answer is mixed with three Old
                                        // Testament distractors; the last form reverses the roles.
                                        val answer = (39 until books.size).random()
                                        val options = ((0 until 39).shuffled().take(3) + answer).shuffled()
                                            .map { books[it] }
                                        QuestionBank.question(
                                            "books", "", "Which of these books is in the New Testament?",
                                            books[answer], options
                                        )
                                    }
                                    else -> {
                                        val answer = (0 until 39).random()
                                        val options = ((39 until books.size).shuffled().take(3) + answer).shuffled()
                                            .map { books[it] }
                                        QuestionBank.question(
                                            "books", "", "Which of these books is in the Old Testament?",
                                            books[answer], options
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // A failed creation returns null and the whole handshake repeats on the next
                    // pass.
                    val duelId: String? = try {
                        viewModel.repository.createDuel(
                            Duel(
                                baseUid, roomId, opponent.uid, opponent.displayName, "ACTIVE", 0,
                                createdAt = System.currentTimeMillis(),
                                mode = mode.key,
                                questionCount = mode.questionCount
                            ),
                            questions
                        )
                    } catch (e: Exception) {
                        null
                    }
                    if (duelId != null) {
                        viewModel.dialogState.update {
                            it.copy(searching = false, duelId = duelId, questions = questions, paired = false)
                        }
                        viewModel.relaunchRestore(duelId)
                        // DuelStarter runs in viewModelScope, so its lifetime follows the view
                        // model rather than the caller of matchmake.
                        viewModel.viewModelScope.launch {
                            DuelStarter(viewModel, baseUid, roomId, correctCount, duelId, opponent, mode).start()
                        }
                        return
                    }
                }
            }

            // Rechecked because searching may have turned false while the network calls above were
            // running.
            if (!viewModel.dialogState.value.searching) return
            try {
                // pairedUid publishes our current candidate, which is how the other side sees
                // itself paired with us, and ready publishes our acceptance.
                viewModel.repository.upsertQueueEntry(
                    StreamData(
                        baseUid, roomId, correctCount, System.currentTimeMillis(), incorrectCount,
                        pairedUid = viewModel.activeCode,
                        ready = viewModel.initialized,
                        mode = mode.key,
                        v = 2
                    )
                )
            } catch (e: Exception) {
            }
            // Without a candidate we poll every 1.5 s; with one, every 2.5 to 3.1 s with random
            // jitter.
            delay(if (viewModel.activeCode.isBlank()) 1500L else (0..600).random() + 2500L)
        }
    }
}
