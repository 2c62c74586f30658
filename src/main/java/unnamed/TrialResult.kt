package unnamed

/**
 * What came of asking the server to start the free week: TrialActive (started, with its end),
 * TrialExpired (refused, with the server's reason) or TrialFailed (the request could not be made
 * or answered, with the message to show).
 */
abstract class TrialResult

typealias TrialOutcome = TrialResult

/** The server refused the free week, for instance because this device already had it. */
data class TrialExpired(@JvmField val reason: String) : TrialResult()
