/*
 * Holds one duel round: verse, blanked words, prompt, options, kind, and each player's answer time
 * and correctness, all defaulted.
 */
package unnamed

data class DuelRoundDoc(
    val verseId: String = "",
    val blankedWords: List<String> = emptyList(),
    val player1AnswerMs: Long = 0,
    val player1Correct: Int = -1,
    val player2AnswerMs: Long = 0,
    val player2Correct: Int = -1,
    val kind: String = "",
    val prompt: String = "",
    val options: List<String> = emptyList(),
)
