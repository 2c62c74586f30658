package unnamed

import com.google.firebase.firestore.Exclude

/** A habit circle: one shared habit with its members, owner and invite code. */
data class HabitCircleDoc(
    val name: String = "",
    val templateId: String = "", // catalog id it keeps
    val habit: String = "",
    val emoji: String = "",
    val proof: String = "MANUAL",
    val days: Int = 30,
    val startDate: String = "",
    val memberUids: List<String> = emptyList(),
    val inviteCode: String = "",
    val ownerUid: String = "",
    val createdAt: Long = 0L,
) {
    /** The proof type named by [proof]; MANUAL when no entry matches. */
    @get:Exclude
    val proofType: HowStep
        get() = HowStep.values().find { it.name == proof } ?: HowStep.MANUAL

    /** The scene the circle keeps — follows the catalog entry. */
    @get:Exclude
    val scene: Backdrop
        get() = (
            if (templateId == "friend_streak")
                HabitCatalog.FRIEND_STREAK_HABIT
            else
                HabitCatalog.DEFAULT_HABITS
                    .find { it.templateId == templateId }
            )?.scene ?: Backdrop.MEADOW
}
