package unnamed

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * A church member's document: display name, join time and the step and sermon progress they share.
 * [weekSteps] belongs to [weekKey] and [challengeSteps] to [challengeKey].
 */
@IgnoreExtraProperties
data class ChurchMemberDoc(
    val displayName: String = "",
    val joinedAt: Long = 0L,
    val shareSteps: Boolean = false,
    val weekKey: String = "",
    val weekSteps: Long = 0L,
    val challengeKey: String = "",
    val challengeSteps: Long = 0L,
    val stepsAt: Long = 0L,
    val sermonId: String = "",
    val sermonDays: Int = 0,
    val path: Int = 0,
)
