package unnamed

/** How a habit circle's daily check-in is proven; HabitCatalog branches on the ordinal. */
enum class HowStep(@JvmField val description: String) {
    MANUAL("Check in by hand"),
    STEP_GOAL("Hit your daily step goal"),
    PRAYER("Complete a daily prayer"),
    WORKOUT("Finish any workout or walk"),
    SCRIPTURE("Read today's Scripture"),
    CHECKIN("Check in with one gratitude"),
    SANCTUARY("Finish a Sanctuary session"),
    PRAY_AND_MOVE("Pray, then move for 10+ minutes"),
    PRAY_OR_READ("Pray or read the Bible"),
}

/** A habit a circle can start from, as HabitCatalog lists them. */
data class HabitTemplate(
    val templateId: String,
    val title: String,
    val emoji: String,
    val habit: String,
    val goal: Int,
    val proof: HowStep,
    val tagline: String,
    val scene: Backdrop,
    val custom: Boolean,
)
