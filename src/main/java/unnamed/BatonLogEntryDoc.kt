/*
 * Record of one baton hand-off; all fields default, allowing no-argument construction.
 */
package unnamed

data class BatonLogEntryDoc(
    val uid: String = "",
    val displayName: String = "",
    val stepsContributed: Long = 0,
    val faithComplete: Boolean = false,
    val passedAt: Long = 0
)
