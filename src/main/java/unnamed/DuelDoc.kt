package unnamed

/**
 * Match state of a duel between two players. Every field has a default,
 * so the document can also be built without arguments.
 */
data class DuelDoc(
    val player1Uid: String = "",
    val player1Name: String = "",
    val player2Uid: String = "",
    val player2Name: String = "",
    val status: String = "ACTIVE",
    val currentRound: Int = 0,
    val player1Score: Int = 0,
    val player2Score: Int = 0,
    val winnerUid: String = "",
    val createdAt: Long = 0,
    val endedBy: String = "",
    val mode: String = "",
    val rounds: Int = 3
)
